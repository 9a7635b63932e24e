/*
 * Keeps one JSON file and one Config per id in a singleton map. set registers a default Config and
 * its file path. getConfig loads from disk, writing the default first when the file is new. write
 * saves the stored Config, and refresh replaces it with what getConfig returns. set must run for
 * an id before getConfig or write is called with it.
 */
package tellenor.ml3api.config;

import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import tellenor.ml3api.LibMain;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;
import net.minecraft.class_3545;

public class ConfigManager {
    private ConfigManager() {
    }
    
    public static final ConfigManager INSTANCE = new ConfigManager();
    
    /**
     * Each pair holds the file path and the Config last stored for that id; set and refresh are
     * the only methods that replace entries.
     */
    private Map<class_2960, class_3545<File, Config>> configs = new HashMap<>();
    
    public void set(class_2960 id, Config defaultConfig) {
        // The directory is named by id.method_12836() under the loader's config directory, and the
        // file by method_12832() plus .json.
        File dir = new File(FabricLoader.getInstance().getConfigDirectory(), id.method_12836());
        dir.mkdirs();
        File file = new File(dir, id.method_12832() + ".json");
        configs.put(id, new class_3545<>(file, defaultConfig));
    }
    
    public Config getConfig(class_2960 id) {
        class_3545<File, Config> pair = configs.get(id);
        File file = pair.method_15442();
        try {
            // A freshly created file gets the default config written to it
            if (file.createNewFile()) {
                writeFile(file, pair.method_15441());
                return pair.method_15441();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An existing file is parsed with the shared gson; an IOException while reading falls
        // through to returning the stored Config below.
        try (JsonReader reader = new JsonReader(new FileReader(file))) {
            return LibMain.gson.fromJson(reader, Config.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pair.method_15441();
    }
    
    private void writeFile(File file, Config config) throws IOException {
        FileWriter writer = new FileWriter(file);
        writer.write(LibMain.gson.toJson(config));
        writer.close();
    }
    
    public void write(class_2960 id) {
        class_3545<File, Config> pair = configs.get(id);
        try {
            writeFile(pair.method_15442(), pair.method_15441());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    
    public void refresh(class_2960 id) {
        if (configs.containsKey(id)) {
            class_3545<File, Config> pair = configs.get(id);
            // getConfig reads the file, so this picks up edits made on disk while keeping the same
            // file path.
            Config new_config = getConfig(id);
            configs.put(id, new class_3545<>(pair.method_15442(), new_config));
        }
    }
}
