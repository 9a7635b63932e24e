/*
 * Exercises the shared ConfigManager INSTANCE against real JSON files under config/test through
 * set, getConfig, write and refresh. Each test deletes its file first so leftovers from earlier
 * runs cannot decide results, and uses its own identifier so the shared singleton's entries do not
 * collide.
 */
package tellenor.ml3api.config;

import static org.junit.Assert.*;
import static tellenor.ml3api.config.ConfigManager.INSTANCE;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;
import org.junit.Test;

public class ConfigManagerTest {
    @Test
    public void getConfigWritesDefaultsThenReadsFile() throws IOException {
        Path file = Path.of("config/test/read.json");
        Files.deleteIfExists(file);
        class_2960 id = new class_2960("test", "read");
        Config defaults = new Config();
        defaults.put("name", "x");
        // Stored as a Double so it equals what Gson yields when it reads a JSON number into a map.
        defaults.put("size", 1.0);
        INSTANCE.set(id, defaults);
        assertEquals(defaults, INSTANCE.getConfig(id));
        assertEquals(defaults, INSTANCE.getConfig(id));
        Files.writeString(file, "{\"name\":\"x\",\"size\":2}");
        // A freshly built but equal identifier must see the edited file, and JSON 2 comes back as
        // 2.0.
        assertEquals(2.0, INSTANCE.getConfig(new class_2960("test", "read")).get("size"));
    }

    @Test
    public void writeSavesRegisteredConfig() throws IOException {
        Files.deleteIfExists(Path.of("config/test/save.json"));
        class_2960 id = new class_2960("test", "save");
        INSTANCE.set(id, new Config());
        // Changes the returned map in place, so write is expected to save that same object.
        INSTANCE.getConfig(id).put("name", "changed");
        INSTANCE.write(id);
        assertEquals("changed", INSTANCE.getConfig(id).get("name"));
    }

    @Test
    public void refreshReadsFileIntoRegisteredConfig() throws IOException {
        Path file = Path.of("config/test/reload.json");
        Files.deleteIfExists(file);
        class_2960 id = new class_2960("test", "reload");
        INSTANCE.set(id, new Config());
        Files.writeString(file, "{\"name\":\"edited\"}");
        INSTANCE.refresh(id);
        INSTANCE.write(id);
        assertEquals("edited", INSTANCE.getConfig(id).get("name"));
        // Refreshing an identifier that was never registered must not create its file.
        INSTANCE.refresh(new class_2960("test", "never"));
        assertFalse(Files.exists(Path.of("config/test/never.json")));
    }
}
