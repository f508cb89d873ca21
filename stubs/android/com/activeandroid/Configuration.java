// Stand-in for ActiveAndroid (not served by any registry): the database name, model classes and type
// serializers handed to ActiveAndroid.initialize. The name comes from the manifest meta-data
// AA_DB_NAME when present, else "Application.db".
package com.activeandroid;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.activeandroid.serializer.TypeSerializer;

import java.util.ArrayList;
import java.util.List;

public final class Configuration {
    private final Context context;
    private final String databaseName;
    private final List<Class<? extends Model>> modelClasses;
    private final List<Class<? extends TypeSerializer>> typeSerializers;

    private Configuration(Builder b) {
        context = b.context;
        databaseName = b.databaseName;
        modelClasses = b.modelClasses;
        typeSerializers = b.typeSerializers;
    }

    public Context getContext() { return context; }

    public String getDatabaseName() { return databaseName; }

    public List<Class<? extends Model>> getModelClasses() { return modelClasses; }

    public List<Class<? extends TypeSerializer>> getTypeSerializers() { return typeSerializers; }

    public static class Builder {
        private final Context context;
        private String databaseName = "Application.db";
        private final List<Class<? extends Model>> modelClasses = new ArrayList<>();
        private final List<Class<? extends TypeSerializer>> typeSerializers = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            try {
                Bundle meta = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
                // Only AA_DB_NAME is read. ActiveAndroid also takes the version, model list and
                // serializers from the meta-data, and scans for models when none are given,
                // whereas here tables exist only for classes passed to addModelClass.
                if (meta != null && meta.getString("AA_DB_NAME") != null) databaseName = meta.getString("AA_DB_NAME");
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        public Builder addModelClass(Class<? extends Model> type) {
            if (!modelClasses.contains(type)) modelClasses.add(type);
            return this;
        }

        public Builder addTypeSerializer(Class<? extends TypeSerializer> type) {
            typeSerializers.add(type);
            return this;
        }

        public Configuration create() {
            return new Configuration(this);
        }
    }
}
