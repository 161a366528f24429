/* Stand-in for the Bukkit 1.12.2 API: only the members SapphireSpawners and the console host call. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

    // a missing or empty file gives an empty configuration
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        config.root = Collections.emptyMap();
        if (!file.exists()) return config;
        try (InputStream in = Files.newInputStream(file.toPath())) {
            Map<?, ?> loaded = new Yaml().load(in);
            if (loaded != null) config.root = loaded;
        } catch (IOException e) {
            throw new IllegalArgumentException("Cannot load " + file, e);
        }
        return config;
    }
}
