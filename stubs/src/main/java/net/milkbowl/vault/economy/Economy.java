/* Stand-in for Vault's economy API (not served by Maven Central): only the members SapphireSpawners calls. */
package net.milkbowl.vault.economy;

public interface Economy {
    double getBalance(String playerName);

    EconomyResponse withdrawPlayer(String playerName, double amount);
}
