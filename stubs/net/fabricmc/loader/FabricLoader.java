// Stand-in for Fabric Loader: Mixin's service, applies the mods' mixins as classes load and calls entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;
import java.util.function.Consumer;

import com.google.common.io.Resources;
import com.google.gson.Gson;

import net.fabricmc.api.ModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class FabricLoader extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static final ClassLoader PARENT = FabricLoader.class.getClassLoader();
	private static final String SHARED = "(java|javax|jdk|sun|com\\.google|org\\.(objectweb|spongepowered|slf4j)|net\\.fabricmc)\\..*";

	private static final List<Mod> mods = new ArrayList<>();
	private static IMixinTransformer transformer;
	private static ClassLoader current;
	private static Map<String, Object> entrypoints;

	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	private static class Mod {
		Map<String, List<String>> entrypoints;
		List<String> mixins;
	}

	// Runs the game's main class in a class loader that transforms it, or returns false when it runs there.
	public static boolean launch(Class<?> game, String[] args) throws Exception {
		if (game.getClassLoader() == current) return false;
		if (transformer == null) bootstrap();
		entrypoints = new HashMap<>();
		current = new ClassLoader(PARENT) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				if (name.matches(SHARED)) return super.loadClass(name, resolve);
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null) return loaded;
				try {
					byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
					return defineClass(name, bytes, 0, bytes.length);
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
			}
		};
		invoke("main", ModInitializer::onInitialize);
		current.loadClass(game.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
		return true;
	}

	private static void bootstrap() throws Exception {
		for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
			mods.add(new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class));
		}
		MixinBootstrap.init();
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (Mod mod : mods) mod.mixins.forEach(Mixins::addConfiguration);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = ((FabricLoader) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
	}

	// one instance per entrypoint class
	public static <T> void invoke(String key, Consumer<T> call) {
		for (Mod mod : mods) {
			for (String name : mod.entrypoints.getOrDefault(key, Collections.emptyList())) {
				call.accept((T) entrypoints.computeIfAbsent(name, FabricLoader::create));
			}
		}
	}

	private static Object create(String name) {
		try {
			return current.loadClass(name).newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
		URL url = PARENT.getResource(name.replace('.', '/') + ".class");
		if (url == null) throw new ClassNotFoundException(name);
		return Resources.toByteArray(url);
	}

	public String getName() {
		return "FabricLoader stand-in";
	}

	public boolean isValid() {
		return true;
	}

	public IClassProvider getClassProvider() {
		return null;
	}

	public IClassBytecodeProvider getBytecodeProvider() {
		return this;
	}

	public ITransformerProvider getTransformerProvider() {
		return null;
	}

	public IClassTracker getClassTracker() {
		return null;
	}

	public IMixinAuditTrail getAuditTrail() {
		return null;
	}

	public Collection<String> getPlatformAgents() {
		return Collections.emptyList();
	}

	public IContainerHandle getPrimaryContainer() {
		return new ContainerHandleVirtual(getName());
	}

	public InputStream getResourceAsStream(String name) {
		return PARENT.getResourceAsStream(name);
	}

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
		return getClassNode(name, true, 0);
	}

	public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
		return getClassNode(name, runTransformers, 0);
	}

	/**
	 * runTransformers is ignored here, so the node always comes from the untransformed class file
	 * on the parent loader's classpath. Fabric Loader's own Mixin service runs the transformers
	 * when asked.
	 */
	public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException, IOException {
		ClassNode node = new ClassNode();
		new ClassReader(classBytes(name)).accept(node, readerFlags);
		return node;
	}

	public IPropertyKey resolveKey(String name) {
		return new IPropertyKey() {};
	}

	public <T> T getProperty(IPropertyKey key) {
		return getProperty(key, null);
	}

	public void setProperty(IPropertyKey key, Object value) {
		properties.put(key, value);
	}

	public <T> T getProperty(IPropertyKey key, T defaultValue) {
		return (T) properties.getOrDefault(key, defaultValue);
	}

	public String getPropertyString(IPropertyKey key, String defaultValue) {
		return Objects.toString(properties.get(key), defaultValue);
	}
}
