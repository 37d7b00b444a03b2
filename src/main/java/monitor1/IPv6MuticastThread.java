package monitor1;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;

import com.adventnet.snmp.snmp2.SnmpPDU;

import monitor1.log.Debug;

import sclass.SNetwork;

/**
 * IPv6 discovery listener: managers multicast SNetwork.mutilcastContent to the group
 * SNetwork.mutilcastGroup on port SNetwork.mutilcastRecvPort (trapSNMPMgr.reDraw). Each such
 * message is answered like a discovery PDU: the agent information goes, through
 * replySNMPAgent.replyAgentInfo, to the sender's SNMP trap port. Starts itself.
 */
class IPv6MuticastThread extends Thread {

    IPv6MuticastThread() {
        // A daemon thread does not keep the JVM alive when the monitor exits.
        setDaemon(true);
        start();
    }

    public void run() {
        MulticastSocket socket = null;
        try {
            socket = new MulticastSocket(SNetwork.mutilcastRecvPort);
            try {
                // With no interface given, the system picks the default one.
                socket.joinGroup(new InetSocketAddress(InetAddress.getByName(SNetwork.mutilcastGroup), 0), null);
            } catch (Exception e) {
                // all-nodes group: the messages still arrive on most systems
            }
            // A message longer than 512 bytes is cut off and then no longer matches
            // mutilcastContent.
            byte[] buffer = new byte[512];
            while (true) {
                // A new packet each pass, because receive shrinks a packet's length to the last
                // message received.
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                // trim also removes trailing newlines and NULs (every char up to ' '), so padded
                // senders still match.
                String text = new String(packet.getData(), 0, packet.getLength()).trim();
                if (!text.equals(SNetwork.mutilcastContent))
                    continue;
                SnmpPDU pdu = new SnmpPDU();
                pdu.setAddress(packet.getAddress());
                // The reply goes to the sender's address but on the fixed trap port, not the port
                // the message came from.
                pdu.setRemotePort(SNetwork.DEF_SNMP_TRAP_PORT);
                new replySNMPAgent().replyAgentInfo(pdu);
            }
        } catch (Exception e) {
            // Any failure, a receive error included, ends the listener for good.
            Debug.out("IPv6MuticastThread: " + e.toString());
        } finally {
            if (socket != null)
                socket.close();
        }
    }
}
