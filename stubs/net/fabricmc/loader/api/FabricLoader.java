// Stand-in for Fabric Loader, the host.
package net.fabricmc.loader.api;

import java.io.File;

public class FabricLoader {
    public static FabricLoader getInstance() {
        // Each call here builds a new loader, while Fabric returns one shared instance.
        return new FabricLoader();
    }

    public File getConfigDirectory() {
        return new File("config");
    }
}
