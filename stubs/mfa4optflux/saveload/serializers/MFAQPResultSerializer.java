// Stand-in for the host's class: empty, only so that test.SerializationUnitTests compiles.
package mfa4optflux.saveload.serializers;

public class MFAQPResultSerializer {
}
