/* Stand-in for the Vault plug-in with an economy behind it (Vault is not served by Maven Central):
 * it keeps balances by player name and really withdraws. */
package consolehost;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.plugin.Plugin;

class HostVault implements Plugin, Economy {
    private final HostServer server;
    final Map<String, Double> balances = new HashMap<>();

    HostVault(HostServer server) { this.server = server; }

    public String getName() { return "Vault"; }

    public void onEnable() { server.register(Economy.class, this); }

    public void onDisable() { }

    public double getBalance(String playerName) { return balances.getOrDefault(playerName, 0.0); }

    // what the balance can't cover is refused
    public EconomyResponse withdrawPlayer(String playerName, double amount) {
        double balance = getBalance(playerName);
        boolean success = balance >= amount;
        if (success) balances.put(playerName, balance -= amount);
        return new EconomyResponse(amount, balance, success);
    }
}
