// Stand-in for Forge's VersionChecker (Forge is not served here): the real check downloads each mod's update
// file; here the result is set by whoever starts the game.
package net.minecraftforge.fml;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VersionChecker {
    public enum Status { PENDING, FAILED, UP_TO_DATE, OUTDATED, BETA_OUTDATED }

    public record CheckResult(Status status) {}

    private static final Map<ModContainer.ModInfo, CheckResult> results = new ConcurrentHashMap<>();

    public static CheckResult getResult(ModContainer.ModInfo mod) {
        return results.getOrDefault(mod, new CheckResult(Status.PENDING));
    }

    public static void setResult(ModContainer.ModInfo mod, Status status) {
        results.put(mod, new CheckResult(status));
    }
}
