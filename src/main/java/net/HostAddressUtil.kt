package net

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object HostAddressUtil {
    /**
     * Returns the first non-loopback address of this device: an IPv4 address when [ipv4Only] is set,
     * otherwise an upper-cased IPv6 address without its zone suffix. Returns an empty string if none is found.
     */
    fun getLocalIpAddress(ipv4Only: Boolean): String { return try {
        // Interfaces and their addresses are scanned in enumeration order, and the first match
        // wins.
        val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
        for (networkInterface in interfaces) {
            for (addr in Collections.list(networkInterface.inetAddresses)) {
                if (!addr.isLoopbackAddress) {
                    val sAddr = addr.hostAddress
                    // A colon appears only in the IPv6 text form, so an address without one is
                    // treated as IPv4.
                    val isIPv4 = sAddr.indexOf(':') < 0
                    if (ipv4Only && isIPv4) {
                        return sAddr
                    } else if (!ipv4Only && !isIPv4) {
                        // Strip the "%" zone index from IPv6 addresses
                        val delim = sAddr.indexOf('%')
                        // For example, "fe80::1%wlan0" becomes "FE80::1".
                        return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim).uppercase(
                            Locale.getDefault()
                        )
                    }
                }
            }
        }
        ""
    } catch (_: Exception) {
        ""
    }
    }
}
