/*
 * Handles the /troll command for players. With no arguments or with "help" it prints one of the
 * help pages; otherwise it looks up the first argument as an online target and picks one prank by
 * the second argument. Each prank checks its own troll.<action> permission and, if refused, sends
 * the configured NoPermission text. It then acts on the target and confirms to the sender. Message
 * texts come from Config.messages with & colour codes translated. Run modes and ghost mode are
 * toggles whose per-player state lives in Listeners' maps keyed by UUID, and cage and hole
 * building is handed to Building.
 */
package com.galberen.ultimatetrolls;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CommandTroll
  implements CommandExecutor
{
  /**
   * Number of help pages, used both in the page header and in the range check in onCommand. It
   * must match the number of page branches in showHelpList, or a valid-looking page would print
   * only the header.
   */
  public static int maxPage = 3;

  /**
   * Sends a header and then the lines for the requested page. A page outside 1 to 3 gets only the
   * header, so callers check the range first.
   */
  private static void showHelpList(Player p, int page)
  {
    p.sendMessage("§6UltimateTrolls help list(Page " + page + "/" + maxPage + "):");
    if (page == 1)
    {
      p.sendMessage("§6/troll help <Page> §fView this help list.");
      p.sendMessage("§6/troll <Player> kill §fKill a player.");
      p.sendMessage("§6/troll <Player> burn §fBurn a player.");
      p.sendMessage("§6/troll <Player> ban §fFake ban a player.");
      p.sendMessage("§6/troll <Player> kick §fKick a player.");
      p.sendMessage("§6/troll <Player> mute §fFake mute a player.");
      p.sendMessage("§6/troll <Player> op §fFake OP a player.");
      p.sendMessage("§6/troll <Player> deop §fFake De-OP a player.");
      p.sendMessage("§6/troll <Player> gamemode §fGive players fake creative mode.");
      p.sendMessage("§6/troll <Player> explosion §fCreate an explosion at the player's location.");
      p.sendMessage("§6/troll <Player> nucleairbomb §fCreate a big explosion at the player's location.");
      p.sendMessage("§6/troll <Player> rtp §fTeleport the player to a random location.");
    }
    if (page == 2)
    {
      p.sendMessage("§6/troll <Player> lava §fPlace lava at the player's location.");
      p.sendMessage("§6/troll <Player> water §fPlace water at the player's location.");
      p.sendMessage("§6/troll <Player> run §fChanges the block underneath the player to air when it moves.");
      p.sendMessage("§6/troll <Player> lavarun §fChanges the block underneath the player to lava when it moves.");
      p.sendMessage("§6/troll <Player> waterrun §fChanges the block underneath the player to water when it moves.");
      p.sendMessage("§6/troll <Player> launch §fLaunches the player.");
      p.sendMessage("§6/troll <Player> prison §fBuilds a prison around the player.");
      p.sendMessage("§6/troll <Player> drown §fBuild an aquarium around the player.");
      p.sendMessage("§6/troll <Player> join <Name> §fSends a fake join message to the player.");
      p.sendMessage("§6/troll <Player> leave <Name> §fSends a fake leave message to the player.");
      p.sendMessage("§6/troll <Player> fishparty §fSpawn some guardians at the player.");
      p.sendMessage("§6/troll <Player> animalparty §fSpawns some random farm animals at the player.");
    }
    if (page == 3)
    {
      p.sendMessage("§6/troll <Player> mobparty §fSpawns some random unfriendly mobs at the player.");
      p.sendMessage("§6/troll <Player> trash §fFill the player's inventory with trash.");
      p.sendMessage("§6/troll <Player> firework §fLaunch the player on fireworks.");
      p.sendMessage("§6/troll <Player> drunk §fMake the player drunk.");
      p.sendMessage("§6/troll <Player> fly §fMake the player fly.");
      p.sendMessage("§6/troll <Player> suficade §fSuficade the player.");
      p.sendMessage("§6/troll <Player> gap §fCreate a huge hole underneath the player.");
      p.sendMessage("§6/troll <Player> ghost §fSpawn a ghost above the player.");
    }
  }

  /**
   * The checks run in a set order: sender type, empty arguments, the help branch, argument count,
   * target lookup, then the action chain. Every handled path returns true, so Bukkit's usage text
   * appears only for an unknown action.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
  {
    // Only players get past this point, because the rest casts the sender to Player and sends
    // replies through it.
    if (!(sender instanceof Player)) {
      sender.sendMessage("§cYou must be a player to perform this command.");
      return true;
    }
    Player p = (Player)sender;
    if (args.length == 0) {
      showHelpList(p, 1);
      return true;
    }
    // Looked up on every command, in the messages that Config loaded from messages.yml at start.
    String noPermission = Config.messages.getString("NoPermission");
    // Turns & codes into section-sign colour codes, so a configured "&cNo permission" shows in
    // red. The same translation is applied to every configured message below.
    noPermission = ChatColor.translateAlternateColorCodes('&', noPermission);
    // Help is tested before any player lookup, so "/troll help" never treats "help" as a target
    // name.
    if (args[0].equalsIgnoreCase("help")) {
      if (!p.hasPermission("troll.help"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      if (args.length == 1) {
        showHelpList(p, 1);
        return true;
      }
      // Starts at 0, which would fail the range check, but every parse failure returns before the
      // check anyway.
      int page = 0;
      try
      {
        page = Integer.parseInt(args[1]);
      } catch (Exception e) {
        // Any text that is not an integer, such as "two", ends here.
        p.sendMessage("§cInvailed page.");
        return true;
      }
      // With maxPage 3, "/troll help 4" or "/troll help 0" is rejected here instead of printing an
      // empty page.
      if (page < 1 || page > maxPage)
      {
        p.sendMessage("§cThat page does not exist. There are only " + maxPage + " pages.");
        return true;
      }
      showHelpList(p, page);
      return true;
    }
    // "/troll <Player>" with no action falls back to page 1 of the help.
    if (args.length < 2) {
      showHelpList(p, 1);
      return true;
    }
    Player t = Bukkit.getServer().getPlayer(args[0]);
    // Null means no online player matched args[0]. Every action below needs a target, so it stops
    // here.
    if (t == null) {
      p.sendMessage("§cThat player could not be found.");
      return true;
    }
    if (args[1].equalsIgnoreCase("kill")) {
      if (!p.hasPermission("troll.kill"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Health 0 kills the target outright, whatever armour or effects it has.
      t.setHealth(0.0D);
      p.sendMessage("§6You killed " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("burn")) {
      if (!p.hasPermission("troll.burn"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // 200 ticks is 10 seconds at the server's 20 ticks per second.
      t.setFireTicks(200);
      p.sendMessage("§6You set " + t.getName() + " on fire.");
      return true;
    }if (args[1].equalsIgnoreCase("ban")) {
      if (!p.hasPermission("troll.ban"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String banMessage = Config.messages.getString("BanMessage");
      banMessage = ChatColor.translateAlternateColorCodes('&', banMessage);
      // The "ban" is only a kick that shows the BanMessage text. Nothing is recorded, so the
      // target can rejoin at once.
      t.kickPlayer(banMessage);
      p.sendMessage("§6You fake banned " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("kick")) {
      if (!p.hasPermission("troll.kick"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String kickMessage = Config.messages.getString("KickMessage");
      kickMessage = ChatColor.translateAlternateColorCodes('&', kickMessage);
      t.kickPlayer(kickMessage);
      p.sendMessage("§6You kicked " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("mute")) {
      if (!p.hasPermission("troll.mute"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String muteMessage = Config.messages.getString("MuteMessage");
      muteMessage = ChatColor.translateAlternateColorCodes('&', muteMessage);
      // Only a message is shown. The target's chat is not restricted in any way.
      t.sendMessage(muteMessage);
      p.sendMessage("§6You fake muted " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("op")) {
      if (!p.hasPermission("troll.op"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String opMessage = Config.messages.getString("OPMessage");
      opMessage = ChatColor.translateAlternateColorCodes('&', opMessage);
      // As with mute, the op, deop and gamemode actions only send a text and change no real state.
      t.sendMessage(opMessage);
      p.sendMessage("§6You fake opped " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("deop")) {
      if (!p.hasPermission("troll.deop"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String deopMessage = Config.messages.getString("DeOPMessage");
      deopMessage = ChatColor.translateAlternateColorCodes('&', deopMessage);
      t.sendMessage(deopMessage);
      p.sendMessage("§6You fake de-opped " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("gamemode")) {
      if (!p.hasPermission("troll.gamemode"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      String gamemodeMessage = Config.messages.getString("GamemodeMessage");
      gamemodeMessage = ChatColor.translateAlternateColorCodes('&', gamemodeMessage);
      t.sendMessage(gamemodeMessage);
      p.sendMessage("§6You gave " + t.getName() + " fake creative mode.");
      return true;
    }if (args[1].equalsIgnoreCase("explosion")) {
      if (!p.hasPermission("troll.explosion"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Power 4 with setFire false breaks blocks and does damage, but starts no fires.
      t.getWorld().createExplosion(t.getLocation(), 4.0F, false);
      p.sendMessage("§6You created an explosion at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("nucleairbomb")) {
      if (!p.hasPermission("troll.nucleairbomb"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Same call as explosion, at five times the power (20 against 4).
      t.getWorld().createExplosion(t.getLocation(), 20.0F, false);
      p.sendMessage("§6You created a nucleair explosion at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("rtp")) {
      if (!p.hasPermission("troll.rtp"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Random r = new Random();
      // nextInt(8000) yields 0 to 7999, so X runs from -3999.5 to 3999.5. For example, 0 gives
      // -3999.5. The +0.5 puts the target in the middle of a block. Z is built the same way.
      double X = r.nextInt(8000) - 4000 + 0.5D;
      double Y = 63.0D;
      double Z = r.nextInt(8000) - 4000 + 0.5D;
      // Climb upwards until an air block is found
      for (int i = (int)Y; t.getWorld().getBlockAt(new Location(t.getWorld(), X, Y, Z)).getType() != Material.AIR; i++) {
        Y = i;
      }

      t.teleport(new Location(t.getWorld(), X, Y, Z));

      // Coordinates print as doubles, for example "-3999.5, 70.0, 12.5".
      p.sendMessage("§6You have teleported " + t.getName() + " to: " + X + ", " + Y + ", " + Z + ".");
      return true;
    }if (args[1].equalsIgnoreCase("lava")) {
      if (!p.hasPermission("troll.lava"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Overwrites whatever block the target's feet are in.
      t.getWorld().getBlockAt(t.getLocation()).setType(Material.LAVA);
      p.sendMessage("§6You placed lava at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("water")) {
      if (!p.hasPermission("troll.water"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      t.getWorld().getBlockAt(t.getLocation()).setType(Material.WATER);
      p.sendMessage("§6You placed water at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("run")) {
      if (!p.hasPermission("troll.run"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The run, lavarun and waterrun actions share one map whose value is the material to place.
      // Presence of any entry counts as on, so after lavarun, a waterrun command removes the lava
      // mode and reports "Waterrun disabled".
      if (!Listeners.run.containsKey(t.getUniqueId())) {
        Listeners.run.put(t.getUniqueId(), Material.AIR);
        p.sendMessage("§6Run enabled for " + t.getName() + ".");
      }
      else {
        Listeners.run.remove(t.getUniqueId());
        p.sendMessage("§6Run disabled for " + t.getName() + ".");
      }
      return true;
    }if (args[1].equalsIgnoreCase("lavarun")) {
      if (!p.hasPermission("troll.lavarun"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      if (!Listeners.run.containsKey(t.getUniqueId())) {
        Listeners.run.put(t.getUniqueId(), Material.LAVA);
        p.sendMessage("§6Lavarun enabled for " + t.getName() + ".");
      }
      else {
        Listeners.run.remove(t.getUniqueId());
        p.sendMessage("§6Lavarun disabled for " + t.getName() + ".");
      }
      return true;
    }if (args[1].equalsIgnoreCase("waterrun")) {
      if (!p.hasPermission("troll.waterrun"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      if (!Listeners.run.containsKey(t.getUniqueId())) {
        Listeners.run.put(t.getUniqueId(), Material.WATER);
        p.sendMessage("§6Waterrun enabled for " + t.getName() + ".");
      }
      else {
        Listeners.run.remove(t.getUniqueId());
        p.sendMessage("§6Waterrun disabled for " + t.getName() + ".");
      }
      return true;
    }if (args[1].equalsIgnoreCase("launch")) {
      if (!p.hasPermission("troll.launch"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The look direction is scaled by 5, then Y is forced to 3, so the launch always goes upward
      // even when the target looks down.
      t.setVelocity(t.getLocation().getDirection().multiply(5).setY(3));
      p.sendMessage("§6You launched " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("prison")) {
      if (!p.hasPermission("troll.prison"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The same cage helper serves prison, drown and suficade, each with a different set of four
      // materials.
      Building.buildCage(t.getLocation(), Material.BEDROCK, Material.BEDROCK, Material.IRON_FENCE, Material.AIR);
      p.sendMessage("§6You built a prison around " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("drown")) {
      if (!p.hasPermission("troll.drown"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Building.buildCage(t.getLocation(), Material.PRISMARINE, Material.PRISMARINE, Material.GLASS, Material.WATER);
      p.sendMessage("§6You built an aquarium around " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("join")) {
      if (!p.hasPermission("troll.join"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The name is required. Only args[2] is used, so a name with spaces keeps only its first
      // word.
      if (args.length == 2) {
        p.sendMessage("§cUse: /troll <Player> join <Name>");
        return true;
      }
      String name = args[2];
      String joinMessage = Config.messages.getString("JoinMessage");
      joinMessage = ChatColor.translateAlternateColorCodes('&', joinMessage);
      // %name% is replaced after colour translation. The sender sees a preview, and only the
      // target receives the fake message; other players do not.
      joinMessage = joinMessage.replace("%name%", name);
      p.sendMessage("§6You have sent the following joinmessage to " + t.getName() + ":");
      p.sendMessage(joinMessage);
      t.sendMessage(joinMessage);
      return true;
    }if (args[1].equalsIgnoreCase("leave")) {
      if (!p.hasPermission("troll.leave"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      if (args.length == 2) {
        p.sendMessage("§cUse: /troll <Player> leave <Name>");
        return true;
      }
      String name = args[2];
      String leaveMessage = Config.messages.getString("LeaveMessage");
      leaveMessage = ChatColor.translateAlternateColorCodes('&', leaveMessage);
      leaveMessage = leaveMessage.replace("%name%", name);
      p.sendMessage("§6You have sent the following leavemessage to " + t.getName() + ":");
      p.sendMessage(leaveMessage);
      t.sendMessage(leaveMessage);
      return true;
    }if (args[1].equalsIgnoreCase("fishparty")) {
      if (!p.hasPermission("troll.fishparty"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Random r = new Random();
      // Runs exactly five times, so five guardians spawn.
      for (int i = 0; i != 5; i++) {
        // nextInt(4) - 1 gives an offset of -1 to 2. At block X 100 the spawn X is 99 to 102, a 4
        // by 4 area not centred on the target, one block above its feet.
        int X = r.nextInt(4) - 1 + t.getLocation().getBlockX();
        int Z = r.nextInt(4) - 1 + t.getLocation().getBlockZ();
        Location l = new Location(t.getWorld(), X, t.getLocation().getY() + 1.0D, Z);
        t.getWorld().spawn(l, Guardian.class);
      }
      p.sendMessage("§6You spawned some guardians at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("animalparty")) {
      if (!p.hasPermission("troll.animalparty"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Random r = new Random();
      for (int i = 0; i != 5; i++) {
        int X = r.nextInt(4) - 1 + t.getLocation().getBlockX();
        int Z = r.nextInt(4) - 1 + t.getLocation().getBlockZ();
        // The value is 1 to 4, so exactly one of the four branches runs each pass, each animal
        // being equally likely. Mobparty uses the same scheme.
        int mob = r.nextInt(4) + 1;
        Location l = new Location(t.getWorld(), X, t.getLocation().getY() + 1.0D, Z);
        if (mob == 1) {
          t.getWorld().spawn(l, Cow.class);
        }
        else if (mob == 2) {
          t.getWorld().spawn(l, Pig.class);
        }
        else if (mob == 3) {
          t.getWorld().spawn(l, Chicken.class);
        }
        else if (mob == 4) {
          t.getWorld().spawn(l, MushroomCow.class);
        }
      }
      p.sendMessage("§6You spawned some random animals at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("mobparty")) {
      if (!p.hasPermission("troll.mobparty"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Random r = new Random();
      for (int i = 0; i != 5; i++) {
        int X = r.nextInt(4) - 1 + t.getLocation().getBlockX();
        int Z = r.nextInt(4) - 1 + t.getLocation().getBlockZ();
        int mob = r.nextInt(4) + 1;
        Location l = new Location(t.getWorld(), X, t.getLocation().getY() + 1.0D, Z);
        if (mob == 1) {
          t.getWorld().spawn(l, Zombie.class);
        }
        else if (mob == 2) {
          t.getWorld().spawn(l, Skeleton.class);
        }
        else if (mob == 3) {
          t.getWorld().spawn(l, Slime.class);
        }
        else if (mob == 4) {
          t.getWorld().spawn(l, Enderman.class);
        }
      }
      p.sendMessage("§6You spawned some random unfriendly mobs at " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("trash")) {
      if (!p.hasPermission("troll.trash"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Indices 0 to 35 cover the hotbar and main inventory. Each slot is overwritten with one
      // dead bush, and armour slots are left alone.
      for (int i = 0; i != 36; i++) {
        t.getInventory().setItem(i, new ItemStack(Material.DEAD_BUSH));
      }
      p.sendMessage("§6You filled " + t.getName() + "'s inventory with trash.");
      return true;
    }if (args[1].equalsIgnoreCase("firework")) {
      if (!p.hasPermission("troll.firework"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The firework spawns at the target's position.
      Firework f = t.getWorld().spawn(t.getLocation(), Firework.class);
      FireworkMeta fm = f.getFireworkMeta();
      fm.addEffect(FireworkEffect.builder().withColor(Color.GREEN).withColor(Color.BLUE).withColor(Color.RED).withFlicker().with(FireworkEffect.Type.BALL_LARGE).build());
      // Power 4 gives a long flight before it bursts.
      fm.setPower(4);
      // The effect and power are written back to the firework here. Edits to fm take effect only
      // after this call.
      f.setFireworkMeta(fm);
      // The target becomes a passenger, so it rides the firework upward.
      f.addPassenger(t);

      p.sendMessage("§6You launched " + t.getName() + " on fireworks.");
      return true;
    }if (args[1].equalsIgnoreCase("drunk")) {
      if (!p.hasPermission("troll.drunk"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // 1,000,000 ticks is about 13.9 hours. Amplifier 3 is level IV. The two false flags mean not
      // ambient and no particles.
      t.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1000000, 3, false, false));
      p.sendMessage("§6You made " + t.getName() + " drunk.");
      return true;
    }if (args[1].equalsIgnoreCase("fly")) {
      if (!p.hasPermission("troll.fly"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // Same duration and settings as drunk, but levitation IV lifts the target steadily until the
      // effect is removed.
      t.addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 1000000, 3, false, false));
      p.sendMessage("§6You made " + t.getName() + " fly.");
      return true;
    }if (args[1].equalsIgnoreCase("suficade")) {
      if (!p.hasPermission("troll.suficade"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      Building.buildCage(t.getLocation(), Material.STONE, Material.STONE, Material.STONE, Material.STONE);
      p.sendMessage("§6You suficaded " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("gap")) {
      if (!p.hasPermission("troll.gap"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // The ender signal effect is played through the target, at its current location.
      Building.digHole(t.getLocation());
      t.playEffect(t.getLocation(), Effect.ENDER_SIGNAL, 1);
      p.sendMessage("§6You created a huge hole underneath " + t.getName() + ".");
      return true;
    }if (args[1].equalsIgnoreCase("ghost")) {
      if (!p.hasPermission("troll.ghost"))
      {
        p.sendMessage(noPermission);
        return true;
      }
      // An entry in the ghost map means a ghost is active. createGhost and removeGhost keep that
      // map in step, and the spawn sound plays only when a ghost is created.
      if (!Listeners.ghost.containsKey(t.getUniqueId())) {
        Listeners.createGhost(t);
        t.playSound(t.getLocation(), Sound.ENTITY_WITHER_SPAWN, 1.0F, 1.0F);
      } else {
        Listeners.removeGhost(t);
      }
      // The reply does not say which way the toggle went.
      p.sendMessage("§6Toggled ghost mode for " + t.getName() + ".");
      return true;
    }
    // Reached only when args[1] matches no action. False makes Bukkit show the command's usage
    // text.
    return false;
  }
}
