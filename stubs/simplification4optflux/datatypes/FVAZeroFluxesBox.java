// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package simplification4optflux.datatypes;

public class FVAZeroFluxesBox {
}
