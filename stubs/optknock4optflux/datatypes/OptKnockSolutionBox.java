// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optknock4optflux.datatypes;

public class OptKnockSolutionBox {
}
