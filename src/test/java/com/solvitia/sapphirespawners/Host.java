package com.solvitia.sapphirespawners;

import com.solvitia.sapphirespawners.events.custom.SpawnerBreakEvent;
import com.solvitia.sapphirespawners.events.custom.SpawnerBuyFromSignEvent;
import com.solvitia.sapphirespawners.events.custom.SpawnerPlaceEvent;

import consolehost.Console;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

// The plug-in loaded by the console host from plugin.yml, as a server loads it.
class Host {
	private final List<String> out = new ArrayList<>();
	private final Console console;
	// what another plug-in's listener hears of the custom events
	final List<String> heard = new ArrayList<>();
	boolean cancelBuys;

	// config lines such as "break-if-not-silk: true" or "  pig: 250" replace those of the shipped config.yml
	Host(Path pluginsFolder, boolean vault, String... config) throws Exception {
		String text;
		try (InputStream in = Host.class.getResourceAsStream("/config.yml")) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		for (String line : config) {
			// The key keeps its leading spaces and colon, so "  pig: 250" matches only a line
			// indented by two spaces; only the first match changes.
			String key = line.substring(0, line.indexOf(':') + 1);
			// (?m) lets ^ and $ match at each line; quote and quoteReplacement keep characters
			// such as $ literal.
			text = text.replaceFirst("(?m)^" + Pattern.quote(key) + ".*$", Matcher.quoteReplacement(line));
		}
		Files.createDirectories(pluginsFolder.resolve("SapphireSpawners"));
		// Written before the plug-in loads, so saveDefaultConfig finds the file and leaves it.
		Files.writeString(pluginsFolder.resolve("SapphireSpawners/config.yml"), text);
		console = new Console(pluginsFolder.toFile(), vault, out::add);
		// Core.getInstance() is null until the Console has enabled the plug-in.
		Bukkit.getPluginManager().registerEvents(new Listener() {
			@EventHandler
			public void onBreak(SpawnerBreakEvent e) {
				heard.add("break " + e.getPlayer().getName() + " " + e.getSpawnerType() + " " + e.getSpawnerFee() + " silk " + e.toolHasSilk() + " admin " + e.isInAdminMode());
			}

			@EventHandler
			public void onPlace(SpawnerPlaceEvent e) {
				heard.add("place " + e.getPlayer().getName() + " " + e.getSpawnerType());
			}

			@EventHandler
			public void onBuy(SpawnerBuyFromSignEvent e) {
				heard.add("buy " + e.getPlayer().getName() + " " + e.getSpawnerType() + " " + e.getPrice());
				e.setCancelled(cancelBuys);
			}
		}, Core.getInstance());
	}

	// runs the console lines and gives what they printed
	List<String> run(String... lines) {
		// Only this call's output is returned; heard keeps growing.
		out.clear();
		for (String line : lines) console.run(line);
		return new ArrayList<>(out);
	}
}
