// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optflux.core.saveloadproject.serializers;

public class XStreamSerializerWithMem {
}
