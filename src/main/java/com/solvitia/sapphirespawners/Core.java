/*
 * Starts and stops the spawner plug-in. onEnable stores the instance that getInstance returns,
 * writes the default config, loads the language and spawner settings, and takes an economy
 * provider when Vault is present. It then wires the sapphirespawners command and three listeners.
 * onDisable calls Methods.removeNoFee, which the tests show clears the nofee marks on placed
 * spawners.
 */
package com.solvitia.sapphirespawners;

import com.solvitia.sapphirespawners.commands.SapphireSpawnersCMD;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.configurations.SpawnersConfig;
import com.solvitia.sapphirespawners.events.SpawnerBreak;
import com.solvitia.sapphirespawners.events.SpawnerPlace;
import com.solvitia.sapphirespawners.events.SpawnerSignCreate;
import com.solvitia.sapphirespawners.utils.Methods;

import java.io.File;
import java.util.ArrayList;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Core extends JavaPlugin {
	
	private static Core instance;
	private static Economy economy;
	
	// players that break spawners without drops, fees or checks
	public ArrayList<Player> inAdminMode = new ArrayList<>();
	
	@Override
	public void onEnable() {
		// Set before anything else runs, so code that calls getInstance while loading sees this
		// plug-in.
		instance = this;
		saveDefaultConfig();
		LangConfig.load();
		SpawnersConfig.load();
		// the economy only when Vault is there
		if(getServer().getPluginManager().getPlugin("Vault") != null) {
			RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
			// rsp is null when Vault is installed but no economy has registered; economy then
			// stays null, and callers of getEconomy must allow for that.
			if(rsp != null) economy = rsp.getProvider();
		}
		getCommand("sapphirespawners").setExecutor(new SapphireSpawnersCMD());
		getServer().getPluginManager().registerEvents(new SpawnerBreak(), this);
		getServer().getPluginManager().registerEvents(new SpawnerPlace(), this);
		getServer().getPluginManager().registerEvents(new SpawnerSignCreate(), this);
	}
	
	@Override
	public void onDisable() {
		Methods.removeNoFee();
	}
	
	// write the file from the jar on first start, then read it
	public FileConfiguration loadConfig(String name) {
		File file = new File(getDataFolder(), name);
		// The exists check and the false flag both keep a file the admin edited; saveResource
		// throws if the jar lacks the named resource.
		if(!file.exists()) saveResource(name, false);
		return YamlConfiguration.loadConfiguration(file);
	}
	
	public static Core getInstance() {
		return instance;
	}
	
	public static Economy getEconomy() {
		return economy;
	}
	
	// '&' colour codes
	public static String c(String text) {
		// For example "&aHi" becomes green "Hi"; an '&' before a character that is not a colour
		// code stays as typed.
		return ChatColor.translateAlternateColorCodes('&', text);
	}
}
