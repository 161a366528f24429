/* Stand-in for Vault's economy API (not served by Maven Central): only the members SapphireSpawners calls. */
package net.milkbowl.vault.economy;

public class EconomyResponse {
    public final double amount;
    public final double balance;
    /**
     * Vault's response carries a ResponseType and an error message and reports success through
     * transactionSuccess(); this stub keeps only a plain success flag.
     */
    public final boolean success;

    public EconomyResponse(double amount, double balance, boolean success) {
        this.amount = amount;
        this.balance = balance;
        this.success = success;
    }
}
