/*
 * Holds lang.yml, as read by Core's loadConfig, in one static field; getConfig gives null until
 * load has run.
 */
package com.solvitia.sapphirespawners.configurations;

import com.solvitia.sapphirespawners.Core;

import org.bukkit.configuration.file.FileConfiguration;

public class LangConfig {
	
	private static FileConfiguration config;
	
	// lang.yml in the data folder
	public static void load() {
		config = Core.getInstance().loadConfig("lang.yml");
	}
	
	public static FileConfiguration getConfig() {
		return config;
	}
}
