// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package optknock4optflux.serializer;

public class OptKnockSolutionSerializer {
}
