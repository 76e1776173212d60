// Stand-in for Fabric API's FabricDataGenerator: collects the providers of each pack and runs them into one folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2446;

public class FabricDataGenerator {
    private final FabricDataOutput output;
    private final List<class_2446> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputFolder) {
        this.output = new FabricDataOutput(outputFolder);
    }

    public Pack createPack() {
        return new Pack();
    }

    /**
     * Runs every pack's providers in the order they were added, all into one folder, without the
     * output hash cache that Minecraft's DataGenerator keeps.
     */
    public void run() throws IOException {
        for (class_2446 provider : providers) provider.run();
    }

    public class Pack {
        public <T extends class_2446> T addProvider(Factory<T> factory) {
            T provider = factory.create(output);
            providers.add(provider);
            return provider;
        }

        public interface Factory<T extends class_2446> {
            T create(FabricDataOutput output);
        }
    }
}
