/*
 * Acts as a HostnameVerifier, deciding whether a TLS peer's certificate is valid for a host name.
 * verify passes the first peer certificate to matchesHostname. That method compares IP-literal
 * hosts with the certificate's IP alternative names, and other hosts with its DNS alternative
 * names through matchesWildcardHost. Only when no DNS names are listed does it walk the subject
 * distinguished name and match its first cn attribute. A session or parsing exception counts as no
 * match, but a malformed distinguished name throws IllegalStateException out of matchesHostname.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class HostnameMatcher implements HostnameVerifier {
  public static final HostnameMatcher INSTANCE;
  public static final Pattern ipAddressPattern;

  static {
    HostnameMatcher matcher = new HostnameMatcher();
    INSTANCE = matcher;
    ipAddressPattern = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
  }

  /**
   * Each entry from getSubjectAlternativeNames is a list whose first item is the numeric name type
   * and whose second is the value. Only entries of the requested type with a non-null string value
   * are collected, in certificate order. A certificate with no such extension, or one that fails
   * to parse, yields an empty list.
   */
  public static List<String> getSubjectAltNames(X509Certificate cert, int altNameType) {
    ArrayList<String> results = new ArrayList<>();

    try {
      Collection<List<?>> altNames = cert.getSubjectAlternativeNames();
      if (altNames == null) {
        return Collections.emptyList();
      }

      Iterator<List<?>> iterator = altNames.iterator();
      while (iterator.hasNext()) {
        List<?> altName = iterator.next();
        if (altName != null && altName.size() >= 2) {
          Integer type = (Integer) altName.get(0);
          if (type != null && type.intValue() == altNameType) {
            String value = (String) altName.get(1);
            if (value != null) {
              results.add(value);
            }
          }
        }
      }

      return results;
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }
  }

  public final boolean matchesHostname(String host, X509Certificate certificate) {
    if (ipAddressPattern.matcher(host).matches()) {
      // Type 7 is the iPAddress general name. A match is a case-insensitive string equality with
      // the host.
      List<String> altNameIps = getSubjectAltNames(certificate, 7);
      int count = altNameIps.size();

      for (int index = 0; index < count; ++index) {
        String ip = altNameIps.get(index);
        if (host.equalsIgnoreCase(ip)) {
          return true;
        }
      }

      return false;
    } else {
      // Lower-casing with Locale.US keeps the result independent of the device locale, for example
      // the Turkish dotless i.
      String normalizedHost = host.toLowerCase(Locale.US);

      // Type 2 is the dNSName general name.
      List<String> altNameHosts = getSubjectAltNames(certificate, 2);
      int hostCount = altNameHosts.size();
      boolean astersPresent = false;

      int i;
      for (i = 0; i < hostCount; ++i) {
        String altHost = altNameHosts.get(i);
        if (this.matchesWildcardHost(normalizedHost, altHost)) {
          return true;
        }
        // Reaching this line means at least one DNS name was listed, which rules out the
        // common-name fallback below.
        astersPresent = true;
      }

      // The subject's common name is only consulted when there are no DNS alt names
      if (!astersPresent) {
        X500Principal cn = certificate.getSubjectX500Principal();

        ux x500name = new ux(cn);
        // The four counters are zeroed, and g gets a character array copy of a. The value loops
        // below overwrite that copy in place.
        x500name.c = 0;
        x500name.d = 0;
        x500name.e = 0;
        x500name.f = 0;
        x500name.g = x500name.a.toCharArray();

        // Walks the distinguished name attribute by attribute and keeps the first "cn" value
        String cnCertVal = null;
        // Each pass reads one attribute. next holds the attribute type, which is compared with cn
        // below, and the value that follows is read by the branch chosen from its first character.
        String next = x500name.c();
        while (next != null) {
          int pos = x500name.c;
          int length = x500name.b;
          // An attribute type with nothing after it ends the walk without a value.
          if (pos == length) {
            break;
          }

          String value;
          char first = x500name.g[pos];
          if (first == '"') {
            // Quoted value
            pos++;
            x500name.c = pos;
            x500name.d = pos;
            x500name.e = pos;
            // Characters are copied in place until the closing quote, and a backslash position
            // takes the character returned by b(). Spaces after the quote are skipped. Running out
            // of input before a closing quote throws.
            while (true) {
              int current = x500name.c;
              if (current == x500name.b) {
                throw new IllegalStateException(y41.p("Unexpected end of DN: ").append(x500name.a).toString());
              }
              char[] chars = x500name.g;
              if (chars[current] == '"') {
                x500name.c = current + 1;
                while (x500name.c < x500name.b && x500name.g[x500name.c] == ' ') {
                  x500name.c++;
                }
                value = new String(x500name.g, x500name.d, x500name.e - x500name.d);
                break;
              }
              if (chars[current] == '\\') {
                chars[x500name.e] = x500name.b();
              } else {
                chars[x500name.e] = chars[current];
              }
              x500name.c++;
              x500name.e++;
            }
          } else if (first == '#') {
            // Hex encoded value
            if (pos + 4 >= length) {
              throw new IllegalStateException(y41.p("Unexpected end of DN: ").append(x500name.a).toString());
            }
            x500name.d = pos;
            x500name.c = pos + 1;
            while (true) {
              int current = x500name.c;
              if (current != x500name.b) {
                char[] chars = x500name.g;
                // The run ends at a separator, at a space or at the end of input. Upper-case A to
                // F are lower-cased in place by adding 32.
                if (chars[current] != '+' && chars[current] != ',' && chars[current] != ';') {
                  if (chars[current] == ' ') {
                    x500name.e = current;
                    x500name.c = current + 1;
                    while (x500name.c < x500name.b && x500name.g[x500name.c] == ' ') {
                      x500name.c++;
                    }
                    break;
                  }
                  if (chars[current] >= 'A' && chars[current] <= 'F') {
                    chars[current] += 32;
                  }
                  x500name.c = current + 1;
                  continue;
                }
              }
              x500name.e = current;
              break;
            }
            int hexLength = x500name.e - x500name.d;
            // The span includes the '#', so it must be odd and at least 5 long. For example,
            // '#0401' gives 5 and passes, while '#04' gives 3 and throws.
            if (hexLength < 5 || (hexLength & 1) == 0) {
              throw new IllegalStateException(y41.p("Unexpected end of DN: ").append(x500name.a).toString());
            }
            byte[] bytes = new byte[hexLength / 2];
            int hexPos = x500name.d + 1;
            for (int index = 0; index < bytes.length; index++) {
              bytes[index] = (byte) x500name.a(hexPos);
              hexPos += 2;
            }
            // The kept value is the hex text itself, including its '#', such as '#0401'.
            value = new String(x500name.g, x500name.d, hexLength);
          } else if (first != '+' && first != ',' && first != ';') {
            // Plain value, trailing spaces are dropped
            x500name.d = pos;
            // Non-space characters are copied forward. At a space, its position is remembered and
            // the spaces that follow are copied. If a separator or the end comes next, the value
            // is cut at the remembered space. For 'a b ,' this gives 'a b'.
            x500name.e = pos;
            while (true) {
              int current = x500name.c;
              if (current >= x500name.b) {
                value = new String(x500name.g, x500name.d, x500name.e - x500name.d);
                break;
              }
              char[] chars = x500name.g;
              char ch = chars[current];
              if (ch != ' ') {
                if (ch != ';') {
                  if (ch == '\\') {
                    chars[x500name.e++] = x500name.b();
                    x500name.c++;
                    continue;
                  }
                  if (ch != '+' && ch != ',') {
                    chars[x500name.e++] = chars[current];
                    x500name.c = current + 1;
                    continue;
                  }
                }
                value = new String(chars, x500name.d, x500name.e - x500name.d);
                break;
              }
              int end = x500name.e;
              x500name.f = end;
              x500name.c = current + 1;
              x500name.e = end + 1;
              chars[end] = ' ';
              while (x500name.c < x500name.b && x500name.g[x500name.c] == ' ') {
                x500name.g[x500name.e++] = ' ';
                x500name.c++;
              }
              int after = x500name.c;
              if (after == x500name.b || x500name.g[after] == ',' || x500name.g[after] == '+'
                || x500name.g[after] == ';') {
                value = new String(x500name.g, x500name.d, x500name.f - x500name.d);
                break;
              }
            }
          } else {
            // A separator directly after the type gives an empty value.
            value = "";
          }

          // The walk stops at the first cn attribute, compared case-insensitively, so later
          // attributes are never read.
          if ("cn".equalsIgnoreCase(next)) {
            cnCertVal = value;
            break;
          }

          // After a value, the next character must be a comma, semicolon or plus. Anything else,
          // or a separator with no attribute after it, throws IllegalStateException, which this
          // method does not catch.
          int separator = x500name.c;
          if (separator >= x500name.b) {
            break;
          }
          char[] chars = x500name.g;
          if (chars[separator] != ',' && chars[separator] != ';' && chars[separator] != '+') {
            throw new IllegalStateException(y41.p("Malformed DN: ").append(x500name.a).toString());
          }
          x500name.c = separator + 1;
          next = x500name.c();
          if (next == null) {
            throw new IllegalStateException(y41.p("Malformed DN: ").append(x500name.a).toString());
          }
        }

        // If the distinguished name has no cn attribute, control falls through to false.
        if (cnCertVal != null) {
          return this.matchesWildcardHost(normalizedHost, cnCertVal);
        }
      }

      return false;
    }
  }

  /**
   * Both names must be non-empty, must not start with a dot and must not end with two dots, or the
   * result is false.
   */
  public final boolean matchesWildcardHost(String host, String certHost) {
    if (host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..")
      && certHost != null && certHost.length() != 0 && !certHost.startsWith(".") && !certHost.endsWith("..")) {

      // A trailing dot is appended so that absolute and relative forms compare equal:
      // 'example.com' and 'example.com.' both become 'example.com.'.
      if (!host.endsWith(".")) {
        host = host + '.';
      }
      if (!certHost.endsWith(".")) {
        certHost = certHost + '.';
      }

      // Only the certificate name is lower-cased here, since matchesHostname already passes a
      // lower-cased host.
      String normalizedCertHost = certHost.toLowerCase(Locale.US);
      if (!normalizedCertHost.contains("*")) {
        return host.equals(normalizedCertHost);
      }

      // Only a single leading '*.' label is accepted as a wildcard. A '*' anywhere else, as in
      // 'f*.example.com' or 'a.*.com', means no match.
      if (!normalizedCertHost.startsWith("*.")
        || normalizedCertHost.indexOf('*', 1) != -1) {
        return false;
      }

      if (host.length() < normalizedCertHost.length()) {
        return false;
      }

      // A bare '*' certificate name becomes '*.' after the dot is added, and it is refused here.
      if ("*.".equals(normalizedCertHost)) {
        return false;
      }

      String suffix = normalizedCertHost.substring(1);
      if (!host.endsWith(suffix)) {
        return false;
      }

      int suffixStartIndex = host.length() - suffix.length();
      if (suffixStartIndex > 0 && host.lastIndexOf('.', suffixStartIndex - 1) != -1) {
        return false;
      }

      return true;
    }
    return false;
  }

  /**
   * Only the first peer certificate is checked. An unverified peer raises an SSLException
   * subclass, which yields false.
   */
  @Override
  public final boolean verify(String hostname, SSLSession session) {
    try {
      Certificate[] peerCertificates = session.getPeerCertificates();
      X509Certificate certificate = (X509Certificate) peerCertificates[0];
      return this.matchesHostname(hostname, certificate);
    } catch (SSLException e) {
      return false;
    }
  }
}
