// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package tna4optflux.serializers;

public class NetworkSerializer {
}
