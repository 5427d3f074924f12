// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package efm4optflux.datatypes;

public class EFMFluxDistribution {
}
