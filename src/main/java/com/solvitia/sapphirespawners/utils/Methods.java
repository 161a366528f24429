/*
 * Static helpers for a spawner plugin: permission checks that message the player on denial, fee
 * lookup from the main config, a timed "nofee" metadata mark on blocks, and turning spawner blocks
 * into configured items and back. Data flows through shared lowercase mob keys: dropSpawner maps a
 * spawner's EntityType to a key, makeSpawnerItem reads that key's section from the spawners
 * config, and setSpawner maps the same keys back to EntityTypes. The "nofee" metadata is
 * registered under the Core plugin instance and is set by beginNoFeeTimer and cleared by its
 * scheduled task or by removeNoFee. dropSpawner must run before breakSpawner, because it reads the
 * spawner state that breakSpawner destroys.
 */
package com.solvitia.sapphirespawners.utils;

import com.solvitia.sapphirespawners.Core;
import com.solvitia.sapphirespawners.configurations.LangConfig;
import com.solvitia.sapphirespawners.configurations.SpawnersConfig;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.scheduler.BukkitRunnable;

/*
 * Helpful Methods
 */

public class Methods {
	
	// check if a string is an int
	public static boolean isInt(String number){
	    // Parsing is the whole test: "12" and "-5" give true, while "3.0", "" and "2147483648"
	    // (one past Integer.MAX_VALUE) throw and give false.
	    try {  
	        Integer.parseInt(number);  
	        return true;  
	    } catch(NumberFormatException e){  
	        // Integer.parseInt(null) also throws NumberFormatException, so a null argument gives
	        // false rather than an exception.
	        return false;  
	    }  
	}
	
	// get the fee for a specific spawner type
	public static double getSpawnerFee(String mob)
	{
		// The key is lowercased, so "Creeper" and "creeper" both read spawner-mine-price.creeper;
		// Bukkit's getDouble gives 0.0 when that path is absent.
		return Core.getInstance().getConfig().getDouble("spawner-mine-price." + mob.toLowerCase());
	}
	
	// go through every loaded chunk of every world and remove the "nofee" metadata
	// from each mob spawner (only y levels 0 to 127 are checked)
	public static void removeNoFee()
	{
		// Only chunks loaded right now are visited, so spawners in unloaded chunks keep whatever
		// metadata they had.
		for (World world : Bukkit.getWorlds()){
			for (Chunk chunk : world.getLoadedChunks()){
				// Shifting by 4 turns a chunk coordinate into the first block coordinate of that
				// chunk: chunk x 3 gives blocks 48 to 63, and chunk x -2 gives -32 to -17.
				int cx = chunk.getX() << 4;
				int cz = chunk.getZ() << 4;
				for (int x = cx; x < cx+16; x++){
					for (int z = cz; z < cz+16; z++){
						// Each chunk costs 16 * 16 * 128 = 32768 block lookups, so the work grows
						// with the number of loaded chunks across all worlds.
						for (int y = 0; y < 128; y++){
							// Only mob spawner blocks are looked at; the metadata check is skipped
							// for every other block type.
							if (world.getBlockAt(x, y, z).getType() == Material.MOB_SPAWNER){
								Block block = world.getBlockAt(x, y, z);
								// remove the nofee
								if (block.hasMetadata("nofee")){
									// Removal names the Core instance because Bukkit keys metadata
									// by owning plugin, and beginNoFeeTimer sets it under that
									// same owner.
									block.removeMetadata("nofee", Core.getInstance());
								}
							}
						}
					}
				}
			}
		}
	}
	
	// mark the block as "nofee" and remove the mark after delay-before-price-is-set seconds
	public static void beginNoFeeTimer(final Block b){
		// The mark is set at once, so code that checks hasMetadata("nofee") sees it from this call
		// until the scheduled removal runs.
		b.setMetadata("nofee", new FixedMetadataValue(Core.getInstance(), true));
		// The delay is in server ticks at 20 per second: a delay-before-price-is-set of 5 gives
		// 100 ticks. A missing key reads as 0, so the mark is removed on the next tick. A second
		// call on the same block before the first task runs replaces the value but schedules a
		// second removal, and the first task to fire clears it.
		Bukkit.getServer().getScheduler().runTaskLater(Core.getInstance(), new BukkitRunnable() {
			public void run(){
				// This runs later on the main thread; if removeNoFee already cleared the mark,
				// removing it again does nothing.
				b.removeMetadata("nofee", Core.getInstance());
			}
		}, 20 * Core.getInstance().getConfig().getInt("delay-before-price-is-set"));
	}

    // check perms
    // noperm messages are taken from the lang config
    public static boolean hasSpawnerBreakPerm(Player p, String mob){
        // Starts false and becomes true only when the player holds SapphireSpawners.mine.<mob>;
        // for example, mob "Blaze" checks SapphireSpawners.mine.blaze.
        boolean has = false;
        if (!p.hasPermission("SapphireSpawners.mine." + mob.toLowerCase())){
            // On denial the player is messaged here, with {spawnertype} replaced by the lowercased
            // mob, so callers that get false should not send a second message.
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("nopermission.spawnerbreak").replace("{spawnertype}", mob.toLowerCase())));
        }
        else {
            has = true;
        }
        // Returns whether the player may mine this spawner type; the denial message has already
        // been sent when this is false.
        return has;
    }

    // check perms
    // noperm messages are taken from the lang config
    public static boolean hasSpawnerPlacePerm(Player p, String mob){
        boolean has = false;
        // Same pattern as hasSpawnerBreakPerm but with the SapphireSpawners.place.<mob> node and
        // the nopermission.spawnerplace message, so "Zombie" checks SapphireSpawners.place.zombie.
        if (!p.hasPermission("SapphireSpawners.place." + mob.toLowerCase())){
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("nopermission.spawnerplace").replace("{spawnertype}", mob.toLowerCase())));
        }
        else {
            has = true;
        }
        // True only when the place permission is held; on false the player has already been told.
        return has;
    }

    // When the spawner is broken, we basically just set the type of the block to air
	public static void breakSpawner(Block b){
		// Setting the type to AIR removes the block without dropping anything, so dropSpawner has
		// to be called first if the item should drop; after this, the block state is no longer a
		// CreatureSpawner.
		b.setType(Material.AIR);
	}

    // make the ItemStack of a spawner
          public static ItemStack makeSpawnerItem(String spawner){
              // get the item id and meta from the spawners config, qty is always 1
              ItemStack is = new ItemStack(Material.getMaterial(SpawnersConfig.getConfig().getInt("spawners." + spawner + ".item")), 1, (short) SpawnersConfig.getConfig().getInt("spawners." + spawner + ".meta"));
              // The stack is built from spawners.<spawner>.item, read as a numeric material id,
              // and spawners.<spawner>.meta, cast to short as the data value. The argument must
              // match a section name in the spawners config, such as the keys dropSpawner passes.
              ItemMeta ismeta = is.getItemMeta();
              // the display name will be taken from the spawners config
              ismeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', SpawnersConfig.getConfig().getString("spawners." + spawner + ".name")));
              // A fresh list is built so each line can have its '&' colour codes translated before
              // it is stored.
              ArrayList<String> islore = new ArrayList<String>();
              // go through the lore
              for (String line : SpawnersConfig.getConfig().getStringList("spawners." + spawner + ".lore")){
                  // Each configured lore line is translated on its own, so "&7Mined" becomes grey
                  // text; a missing or empty lore list leaves the item with empty lore.
                  islore.add(ChatColor.translateAlternateColorCodes('&', line));
              }
              // Name and lore are set on the meta object first, and they only reach the stack
              // through setItemMeta below.
              ismeta.setLore(islore);
              // Without this call the display name and lore set above would not appear on the
              // returned item.
              is.setItemMeta(ismeta);
          return is;
      }

    // drop the spawner
       public static void dropSpawner(Block block){
           // The cast requires the block to still be a spawner; if it was already set to AIR or
           // another type, this throws ClassCastException.
           CreatureSpawner cs = (CreatureSpawner) block.getState();
       	// Each listed EntityType maps to the lowercase config key used by makeSpawnerItem and
       	// setSpawner; names with more than one word drop the underscore, as in CAVE_SPIDER to
       	// "cavespider". The item spawns at the block's location.
       	switch(cs.getSpawnedType()){
       		case STRAY:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("stray"));
       			break;
       		case HUSK:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("husk"));
       			break;
       		case EVOKER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("evoker"));
       			break;
       		case VEX:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("vex"));
       			break;
       		case VINDICATOR:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("vindicator"));
       			break;
       		case CREEPER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("creeper"));
       			break;
       		case SKELETON:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("skeleton"));
       			break;
       		case SPIDER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("spider"));
       			break;
       		case GIANT:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("giant"));
       			break;
       		case ZOMBIE:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("zombie"));
       			break;
       		case SLIME:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("slime"));
       			break;
       		case GHAST:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("ghast"));
       			break;
       		case PIG_ZOMBIE:
       			// This key does not follow the enum name: PIG_ZOMBIE drops the "zombiepigman"
       			// item, the same key setSpawner turns back into PIG_ZOMBIE.
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("zombiepigman"));
       			break;
       		case ENDERMAN:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("enderman"));
       			break;
       		case CAVE_SPIDER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("cavespider"));
       			break;
       		case SILVERFISH:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("silverfish"));
       			break;
       		case BLAZE:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("blaze"));
       			break;
       		case MAGMA_CUBE:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("magmacube"));
       			break;
       		case ENDER_DRAGON:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("enderdragon"));
       			break;
       		case WITHER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("wither"));
       			break;
       		case BAT:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("bat"));
       			break;
       		case WITCH:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("witch"));
       			break;
       		case ENDERMITE:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("endermite"));
       			break;
       		case GUARDIAN:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("guardian"));
       			break;
       		case PIG:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("pig"));
       			break;
       		case SHEEP:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("sheep"));
       			break;
       		case COW:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("cow"));
       			break;
       		case CHICKEN:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("chicken"));
       			break;
       		case SQUID:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("squid"));
       			break;
       		case VILLAGER:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("villager"));
       			break;
       		case WOLF:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("wolf"));
       			break;
       		case MUSHROOM_COW:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("mooshroom"));
       			break;
       		case SNOWMAN:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("snowman"));
       			break;
       		case OCELOT:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("ocelot"));
       			break;
       		case IRON_GOLEM:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("irongolem"));
       			break;
       		case HORSE:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("horse"));
       			break;
       		case RABBIT:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("rabbit"));
       			break;
       		case POLAR_BEAR:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("polarbear"));
       			break;
       		case LLAMA:
       			block.getWorld().dropItem(block.getLocation(), makeSpawnerItem("llama"));
       			break;
       			// Spawner types with no case here drop nothing, so a spawner of an unlisted mob is
       			// lost when it is then broken.
       			default:
       			break;
       	}
       }
       
    // set the mob type of a spawner
      public static void setSpawner(Player p, Block block, String mob) {
          // Lowercasing first lets "Blaze" or "BLAZE" match case "blaze" and puts the lowercase
          // form into the {spawnertype} placeholder.
          mob = mob.toLowerCase();
          // taken from the lang config and replace the mob
          String changed = LangConfig.getConfig().getString("spawnerchanged").replace("{spawnertype}", mob);
          // if the block is a mob spawner
          if (block.getType() == Material.MOB_SPAWNER) {
              // getState gives a snapshot of the spawner; changing the snapshot does not touch the
              // world until update is called.
              CreatureSpawner spawner = (CreatureSpawner) block.getState();
              // The accepted strings are the same keys dropSpawner uses, so an item's key can be
              // fed straight back here to restore its mob type.
              switch (mob) {
                  // check which mob they're changed to
                  case "bat":
                      spawner.setSpawnedType(EntityType.BAT);
                      // update writes the new spawned type back to the block; without it the
                      // spawner in the world keeps its old mob while the player is still told it
                      // changed.
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "chicken":
                      spawner.setSpawnedType(EntityType.CHICKEN);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "cow":
                      spawner.setSpawnedType(EntityType.COW);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "mooshroom":
                      spawner.setSpawnedType(EntityType.MUSHROOM_COW);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "pig":
                      spawner.setSpawnedType(EntityType.PIG);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "rabbit":
                      spawner.setSpawnedType(EntityType.RABBIT);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "sheep":
                      spawner.setSpawnedType(EntityType.SHEEP);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "squid":
                      spawner.setSpawnedType(EntityType.SQUID);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "villager":
                      spawner.setSpawnedType(EntityType.VILLAGER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "cavespider":
                      spawner.setSpawnedType(EntityType.CAVE_SPIDER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "enderman":
                      spawner.setSpawnedType(EntityType.ENDERMAN);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "polarbear":
                      spawner.setSpawnedType(EntityType.POLAR_BEAR);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "spider":
                      spawner.setSpawnedType(EntityType.SPIDER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "zombiepigman":
                      spawner.setSpawnedType(EntityType.PIG_ZOMBIE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "blaze":
                      spawner.setSpawnedType(EntityType.BLAZE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "creeper":
                      spawner.setSpawnedType(EntityType.CREEPER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "endermite":
                      spawner.setSpawnedType(EntityType.ENDERMITE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "evoker":
                      spawner.setSpawnedType(EntityType.EVOKER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "ghast":
                      spawner.setSpawnedType(EntityType.GHAST);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "guardian":
                      spawner.setSpawnedType(EntityType.GUARDIAN);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "husk":
                      spawner.setSpawnedType(EntityType.HUSK);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "magmacube":
                      spawner.setSpawnedType(EntityType.MAGMA_CUBE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "silverfish":
                      spawner.setSpawnedType(EntityType.SILVERFISH);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "skeleton":
                      spawner.setSpawnedType(EntityType.SKELETON);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "slime":
                      spawner.setSpawnedType(EntityType.SLIME);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "stray":
                      spawner.setSpawnedType(EntityType.STRAY);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "vex":
                      spawner.setSpawnedType(EntityType.VEX);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "vindicator":
                      spawner.setSpawnedType(EntityType.VINDICATOR);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "witch":
                      spawner.setSpawnedType(EntityType.WITCH);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "zombie":
                      spawner.setSpawnedType(EntityType.ZOMBIE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "horse":
                      spawner.setSpawnedType(EntityType.HORSE);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "llama":
                      spawner.setSpawnedType(EntityType.LLAMA);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "ocelot":
                      spawner.setSpawnedType(EntityType.OCELOT);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "wolf":
                      spawner.setSpawnedType(EntityType.WOLF);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "irongolem":
                      spawner.setSpawnedType(EntityType.IRON_GOLEM);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "snowman":
                      spawner.setSpawnedType(EntityType.SNOWMAN);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "enderdragon":
                      spawner.setSpawnedType(EntityType.ENDER_DRAGON);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "wither":
                      spawner.setSpawnedType(EntityType.WITHER);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  case "giant":
                      spawner.setSpawnedType(EntityType.GIANT);
                      spawner.update();
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', changed));
                      break;
                  // An unknown key sends the spawnerinvalid message and leaves the spawner
                  // unchanged. A block that is not a spawner gets no message at all, since the
                  // switch is never reached.
                  default:
                      // the mob does not exist, so we send this msg, which is taken from the lang config, and the spawner mob isn't changed
                      p.sendMessage(ChatColor.translateAlternateColorCodes('&', LangConfig.getConfig().getString("spawnerinvalid")));
              }
          }
      }
}
