// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package mfa4optflux.datatypes.methodresults.multipledistributions;

public class MFAFvaResultBox {
}
