// Stand-in for the NeoForge dedicated server: loads mods as FML does, serves the Mixin library, ticks a spawner.
package net.minecraft.server;

import com.eldevex.spawnercapacity.*;
import java.io.*;
import java.lang.instrument.*;
import java.security.*;
import java.util.*;
import java.util.regex.*;
import net.bytebuddy.agent.*;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class Main extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
    private static IMixinTransformer transformer;
    private final Map<IPropertyKey, Object> properties = new HashMap<>();

    /**
     * Unlike Minecraft's Main, which starts a dedicated server, this main takes an entity type and
     * a tick count as arguments and prints the entities and the spawner's count after each tick.
     */
    public static void main(String[] args) throws Exception {
        loadMods(SpawnerCapacity.class);
        ServerLevel level = new ServerLevel();
        SpawnerBlockEntity spawner = new SpawnerBlockEntity(new BlockPos(), new BlockState());
        spawner.getSpawner().setEntityId(args[0]);
        for (int tick = 1; tick <= Integer.parseInt(args[1]); tick++) {
            spawner.getSpawner().serverTick(level, spawner.getBlockPos());
            int count = ((SpawnerCapacityData) spawner).spawnercapacity$getSuccessfulSpawns();
            System.out.println("tick " + tick + ": " + level.entities.size() + " " + args[0] + ", count " + count);
        }
    }

    /**
     * Minecraft's Main has no such method; here Mixin is started once, with configs taken from
     * neoforge.mods.toml, and only net/minecraft/ classes are transformed as they load.
     */
    public static void loadMods(Class<?>... modClasses) throws Exception {
        if (transformer == null) {
            MixinBootstrap.init();
            String modsToml = new String(Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes());
            Matcher config = Pattern.compile("config = \"(.+)\"").matcher(modsToml);
            while (config.find()) {
                Mixins.addConfiguration(config.group(1));
            }
            var gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
                public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                    return name.startsWith("net/minecraft/") ? transformer.transformClassBytes(name, name.replace('/', '.'), bytes) : null;
                }
            });
        }
        for (Class<?> modClass : modClasses) {
            ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), container);
        }
    }

    public void offer(IMixinInternal internal) {
        if (internal instanceof IMixinTransformerFactory factory) {
            transformer = factory.createTransformer();
        }
    }

    public String getName() { return "NeoForge stand-in"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return null; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Main.class.getClassLoader().getResourceAsStream(name); }
    public ClassNode getClassNode(String name) throws IOException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean runTransformers) throws IOException { return getClassNode(name, runTransformers, 0); }

    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(getResourceAsStream(name.replace('.', '/') + ".class")).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new IPropertyKey() {}; }
    public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }
    public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return getProperty(key, defaultValue); }
}
