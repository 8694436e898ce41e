/*
 * Stand-in for the BungeeCord proxy (not served; its PluginManager is, in bungeecord-api). The
 * proxy is a Mockito ProxyServer with a logger, the plugins folder FOLDER/plugins, a scheduler and
 * the players named on the command line online, with offline-mode UUIDs, on the server "lobby".
 * The real PluginManager detects, loads and enables the jars in the plugins folder. It runs until
 * standard input closes, then disables the plugins.
 *
 * java -cp stubs/target/ultrapunishments-stubs.jar standin.BungeeProxy FOLDER [PLAYER...]
 */
package standin;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.connection.Server;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.plugin.PluginManager;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.api.scheduler.TaskScheduler;

/**
 * Builds a mocked BungeeCord proxy, puts the command-line players online, runs the real
 * PluginManager over the plugins folder, and disables the plugins once standard input closes.
 */
public final class BungeeProxy {

    private static final Logger logger = Logger.getLogger("BungeeCord");
    private static final Map<UUID, ProxiedPlayer> online = new ConcurrentHashMap<>();
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private static final Map<Plugin, List<ScheduledFuture<?>>> tasks = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(logger);
        when(proxy.getPluginsFolder()).thenReturn(new File(args[0], "plugins"));
        when(proxy.getPlayers()).thenAnswer(invocation -> new ArrayList<>(online.values()));
        TaskScheduler scheduler = scheduler();
        when(proxy.getScheduler()).thenReturn(scheduler);
        for (int i = 1; i < args.length; i++) {
            join(args[i]);
        }
        ProxyServer.setInstance(proxy);

        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);
        pluginManager.detectPlugins(proxy.getPluginsFolder());
        pluginManager.loadPlugins();
        pluginManager.enablePlugins();
        logger.info("Online: " + online.size() + " players; close standard input to stop");

        System.in.transferTo(OutputStream.nullOutputStream());

        for (Plugin plugin : pluginManager.getPlugins()) {
            plugin.onDisable();
            scheduler.cancel(plugin);
            logger.info("Disabled plugin " + plugin.getDescription().getName());
        }
        executor.shutdownNow();
    }

    private static void join(String name) {
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        // Player methods not stubbed here return Mockito defaults, such as null or false, unlike a
        // connected BungeeCord player.
        ProxiedPlayer player = mock(ProxiedPlayer.class);
        when(player.getName()).thenReturn(name);
        when(player.getUniqueId()).thenReturn(uuid);
        Server server = mock(Server.class, RETURNS_DEEP_STUBS);
        when(server.getInfo().getName()).thenReturn("lobby");
        when(player.getServer()).thenReturn(server);
        doAnswer(invocation -> {
            online.remove(uuid);
            System.out.println(name + " disconnected: " + invocation.<BaseComponent>getArgument(0).toPlainText());
            return null;
        }).when(player).disconnect(any(BaseComponent.class));
        online.put(uuid, player);
    }

    private static TaskScheduler scheduler() {
        TaskScheduler scheduler = mock(TaskScheduler.class);
        when(scheduler.schedule(any(Plugin.class), any(Runnable.class), anyLong(), anyLong(), any(TimeUnit.class))).thenAnswer(invocation -> {
            Runnable task = invocation.getArgument(1);
            Runnable logged = () -> {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    logger.log(Level.WARNING, "Task failed", e);
                }
            };
            ScheduledFuture<?> future = executor.scheduleAtFixedRate(logged, invocation.getArgument(2), invocation.getArgument(3), invocation.getArgument(4));
            tasks.computeIfAbsent(invocation.getArgument(0), plugin -> new ArrayList<>()).add(future);
            // The returned task is a bare mock, so its cancel() does nothing and getId() gives 0.
            // In BungeeCord, cancelling the returned task stops it. Here only
            // scheduler.cancel(plugin) stops a plugin's tasks.
            return mock(ScheduledTask.class);
        });
        when(scheduler.cancel(any(Plugin.class))).thenAnswer(invocation -> {
            List<ScheduledFuture<?>> cancelled = tasks.getOrDefault(invocation.getArgument(0), List.of());
            cancelled.forEach(future -> future.cancel(false));
            tasks.remove(invocation.<Plugin>getArgument(0));
            return cancelled.size();
        });
        return scheduler;
    }
}
