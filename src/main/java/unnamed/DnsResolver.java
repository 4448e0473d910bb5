package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public interface DnsResolver {
    NullChecks SYSTEM = new NullChecks();

    List<InetAddress> lookup(String hostName) throws UnknownHostException;
}
