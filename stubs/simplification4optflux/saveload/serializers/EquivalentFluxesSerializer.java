// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package simplification4optflux.saveload.serializers;

public class EquivalentFluxesSerializer {
}
