// Stand-in for NeoForge over NightConfig.
package net.neoforged.neoforge.common;

import java.nio.file.Path;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.apache.commons.lang3.tuple.Pair;

public class ModConfigSpec {
    private final CommentedConfig comments = CommentedConfig.inMemory();
    private final ConfigSpec spec = new ConfigSpec(comments);
    private CommentedFileConfig config;

    public void load(Path file) {
        config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build();
        config.load();
        spec.correct(config);
        config.putAllComments(comments);
        config.save();
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();
        private String path = "";
        /**
         * The comment is kept after use, so it also lands on later pushes and defines until
         * comment is called again; NeoForge's builder clears it after each entry.
         */
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder push(String name) {
            spec.comments.setComment(path + name, comment);
            path += name + ".";
            return this;
        }

        public Builder pop() {
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
            return this;
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return new DoubleValue(spec, define(name, def, o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return new IntValue(spec, define(name, def, o -> o instanceof Integer i && i >= min && i <= max));
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            return Pair.of(consumer.apply(this), spec);
        }

        private String define(String name, Object def, Predicate<Object> valid) {
            spec.spec.define(path + name, def, valid);
            spec.comments.setComment(path + name, comment);
            return path + name;
        }
    }

    public record DoubleValue(ModConfigSpec spec, String path) {
        public Double get() { return spec.config.<Number>get(path).doubleValue(); }
    }

    public record IntValue(ModConfigSpec spec, String path) {
        public Integer get() { return spec.config.getInt(path); }
    }
}
