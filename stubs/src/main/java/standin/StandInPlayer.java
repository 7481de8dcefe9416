// Stand-in for an online player of the Bukkit server (no registry here serves one): it prints what it
// receives on standard output after its name.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.metadata.MetadataValue;

/**
 * Each metadata value set under a key is appended to that key's list, so a second value from one
 * plug-in adds an entry, unlike Bukkit, which replaces that plug-in's value.
 */
public class StandInPlayer implements Player {
    private final String name;
    private final UUID id;
    private final boolean op;
    private final Location location;
    private final Map<String, List<MetadataValue>> metadata = new HashMap<String, List<MetadataValue>>();

    public StandInPlayer(String name, UUID id, boolean op, Location location) {
        this.name = name;
        this.id = id;
        this.op = op;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    @Override
    public boolean hasMetadata(String key) {
        return metadata.containsKey(key);
    }

    @Override
    public List<MetadataValue> getMetadata(String key) {
        return metadata.getOrDefault(key, new ArrayList<MetadataValue>());
    }

    @Override
    public void setMetadata(String key, MetadataValue value) {
        metadata.computeIfAbsent(key, k -> new ArrayList<MetadataValue>()).add(value);
    }
}
