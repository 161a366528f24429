/*
 * Keeps spawners.yml, read through Core's loadConfig, in a static field; getConfig gives null
 * before load, and each load replaces it.
 */
package com.solvitia.sapphirespawners.configurations;

import com.solvitia.sapphirespawners.Core;

import org.bukkit.configuration.file.FileConfiguration;

public class SpawnersConfig {
	
	private static FileConfiguration config;
	
	// spawners.yml in the data folder
	public static void load() {
		config = Core.getInstance().loadConfig("spawners.yml");
	}
	
	public static FileConfiguration getConfig() {
		return config;
	}
}
