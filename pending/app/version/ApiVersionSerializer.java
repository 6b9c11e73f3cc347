/*
 * Single shared serializer, built in the static initializer, that wraps a nullable String
 * serializer and passes it to BaseSerializer's constructor.
 */
package app.version;

public final class ApiVersionSerializer extends wrappers.BaseSerializer {

    public static final app.version.ApiVersionSerializer instance;

    static {
        instance = new app.version.ApiVersionSerializer(builtins.SerializerHelpers.nullable(serializers.StringSerializer.INSTANCE));
    }

    public ApiVersionSerializer(serializers.Serializer serializer) {
        super(serializer);
    }
}
