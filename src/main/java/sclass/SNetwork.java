/*
 * Holds network limits, buffer indexes, default port numbers, IP version codes and IPv6 multicast
 * settings as constants.
 */
package sclass;

public class SNetwork {

    public final static int MAX_NETWORK_ENTRY = 254;

    public final static int MAX_INTERNET_ENTRY = 256;


    public final static int MAX_BCAST_NO = 100;


    /**
     * Buffer indexes 0 to 3 all sit below BUF_MAX, which is 20.
     */
    public final static int BUF_LOCAL = 0;
    public final static int BUF_LAN = 1;
    public final static int BUF_WAN = 2;
    public final static int BUF_SNMP = 3;

    public final static int BUF_MAX = 20;

    public final static int DEF_SNMP_PORT = 2199;
    public final static int DEF_SNMP_TRAP_PORT = 2200;
    public final static int DEF_SNMP_MANAGER_PORT = 2198;
    public final static int DEF_PROVIDE_SNMP_PORT = 11161;


    //internet type

    public final static int IP_UNKNOWN = 0;
    /**
     * IP_MIXED equals IP_V4ONLY | IP_V6ONLY, since 1 | 2 is 3.
     */
    public final static int IP_V4ONLY = 1;
    public final static int IP_V6ONLY = 2;
    public final static int IP_MIXED = 3;


    /**
     * ff02::1 is the IPv6 link-local all-nodes multicast address.
     */
    public final static String mutilcastGroup = "ff02::1";
    public final static String mutilcastContent = "Looking for IPv6 agent";

    //multicast receive port

    public final static int mutilcastRecvPort = 4567;


}
