/*
 * Stand-in for a Spigot server (not served): it reads plugin.yml from a plugin jar, creates the
 * jar's main class through a class loader of its own, enables it and says whether it stayed
 * enabled.
 *
 * java -cp stubs/target/ultrapunishments-stubs.jar standin.SpigotServer PLUGIN.jar
 */
package standin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public final class SpigotServer {

    public static void main(String[] args) throws Exception {
        File jar = new File(args[0]);
        String main;
        try (JarFile file = new JarFile(jar); InputStream description = file.getInputStream(file.getEntry("plugin.yml"))) {
            Map<String, Object> yaml = new Yaml().load(description);
            main = (String) yaml.get("main");
        }
        URLClassLoader loader = new URLClassLoader(new URL[]{jar.toURI().toURL()}, SpigotServer.class.getClassLoader());
        Plugin plugin = (Plugin) loader.loadClass(main).getDeclaredConstructor().newInstance();

        Bukkit.getPluginManager().enablePlugin(plugin);
        boolean enabled = Bukkit.getPluginManager().isPluginEnabled(plugin);
        System.out.println("[Server] " + plugin.getName() + " is " + (enabled ? "enabled" : "disabled"));
    }
}
