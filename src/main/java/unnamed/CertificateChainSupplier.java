/*
 * Produces the certificate chain for a hostname as a new list of X509Certificate. When this$0's
 * field b is set, the result of its o call on the chain and hostname is used. When b is null or o
 * returns null, the unverified chain is used as given. Any throwable, checked ones included, is
 * rethrown unchanged through sneakyThrow.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class CertificateChainSupplier extends rt0 implements le0 {
    public final nj this$0;
    public final List<Certificate> $unverifiedCertificateChain;
    public final String $hostname;

    public CertificateChainSupplier(nj pinner, List<? extends Certificate> list, String hostname) {
        super(0);
        this.this$0 = pinner;
        this.$unverifiedCertificateChain = (List<Certificate>) list;
        this.$hostname = hostname;
    }

    @Override
    public final Object b() {
        try {
            u62 chainCleaner = this.this$0.b;
            Iterable list;
            if (chainCleaner == null) {
                list = null;
            } else {
                list = chainCleaner.o(this.$unverifiedCertificateChain, this.$hostname);
            }
            if (list == null) {
                list = this.$unverifiedCertificateChain;
            }
            ArrayList arrayList = new ArrayList<>(u8.N0(list, 10));
            // Each element is cast, so a certificate that is not an X509Certificate ends the call
            // with ClassCastException.
            for (Certificate certificate : (Iterable<Certificate>) list) {
                arrayList.add((X509Certificate) certificate);
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
