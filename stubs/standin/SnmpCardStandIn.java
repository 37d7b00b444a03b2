/*
 * Stand-in for a UPS SNMP network card, for runs and tests on this machine (not part of the
 * product): an SNMP agent on 127.0.0.1 answering the UPS-MIB (RFC 1628) values the card poller
 * reads, from a state changed by lines on stdin, and sending an SNMPv2 trap to the monitor's
 * trap port on each change. Uses org.snmp4j directly.
 *
 * Start: java -cp <classes>:snmp4j.jar standin.SnmpCardStandIn <agentPort> <trapPort>
 * stdin lines: battery on|low|off, bypass on|off, overload on|off, fault on|off, load <percent>,
 *              test start|pass|fail|abort, mute on|off (stop / resume answering), state, quit
 * Each line is answered with one "state ..." line on stdout.
 */
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.snmp4j.CommandResponder;
import org.snmp4j.CommandResponderEvent;
import org.snmp4j.CommunityTarget;
import org.snmp4j.PDU;
import org.snmp4j.Snmp;
import org.snmp4j.mp.SnmpConstants;
import org.snmp4j.mp.StatusInformation;
import org.snmp4j.smi.Address;
import org.snmp4j.smi.Integer32;
import org.snmp4j.smi.Null;
import org.snmp4j.smi.OID;
import org.snmp4j.smi.OctetString;
import org.snmp4j.smi.TimeTicks;
import org.snmp4j.smi.UdpAddress;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;
import org.snmp4j.transport.DefaultUdpTransportMapping;

/**
 * Keeps a handful of UPS flags and a load percentage that stdin commands change, builds the
 * UPS-MIB answer table from them on each GET or GETNEXT, and sends a v2c trap with community
 * "public" for each change in battery, self-test or alarm-table state.
 */
public class SnmpCardStandIn implements CommandResponder {
	private static final String UPS = "1.3.6.1.2.1.33";
	// upsWellKnownAlarms numbers
	private static final int ALARM_ON_BATTERY = 2;
	private static final int ALARM_LOW_BATTERY = 3;
	private static final int ALARM_OVERLOAD = 8;
	private static final int ALARM_ON_BYPASS = 9;
	private static final int ALARM_GENERAL_FAULT = 18;

	private Snmp snmp;
	private UdpAddress trapAddress;
	private long startTime = System.currentTimeMillis();

	// the card's state
	private boolean onBattery;
	private boolean lowBattery;
	private boolean bypass;
	private boolean overload;
	private boolean fault;
	private boolean mute;
	private int load = 45;
	private int testResult = 6; // noTestsInitiated
	private long batterySince;

	/** active well-known alarm number -> its upsAlarmId */
	private Map alarms = new HashMap();
	private int nextAlarmId = 1;

	public SnmpCardStandIn(int agentPort, int trapPort) throws Exception {
		InetAddress local = InetAddress.getByName("127.0.0.1");
		trapAddress = new UdpAddress(local, trapPort);
		snmp = new Snmp(new DefaultUdpTransportMapping(new UdpAddress(local, agentPort)));
		snmp.addCommandResponder(this);
		snmp.listen();
	}

	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("usage: standin.SnmpCardStandIn <agentPort> <trapPort>");
			System.exit(2);
		}
		SnmpCardStandIn card = new SnmpCardStandIn(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		System.out.println(card.state());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			line = line.trim();
			if (line.equals("quit"))
				break;
			if (line.length() > 0)
				card.command(line);
			System.out.println(card.state());
		}
		card.snmp.close();
		System.exit(0);
	}

	/** Applies one stdin command, then sends the traps for what changed. */
	synchronized void command(String line) {
		String[] words = line.split("\\s+");
		String arg = words.length > 1 ? words[1] : "";
		boolean wasOnBattery = onBattery;
		if (words[0].equals("battery")) {
			onBattery = !arg.equals("off");
			lowBattery = arg.equals("low");
			if (onBattery && !wasOnBattery)
				batterySince = System.currentTimeMillis();
		} else if (words[0].equals("bypass")) {
			bypass = arg.equals("on");
		} else if (words[0].equals("overload")) {
			overload = arg.equals("on");
			load = overload ? 120 : 45;
		} else if (words[0].equals("fault")) {
			fault = arg.equals("on");
		} else if (words[0].equals("load")) {
			load = Integer.parseInt(arg);
		} else if (words[0].equals("mute")) {
			mute = arg.equals("on");
		} else if (words[0].equals("test")) {
			int old = testResult;
			testResult = arg.equals("start") ? 5 : arg.equals("pass") ? 1 : arg.equals("fail") ? 3 : 4;
			if (old == 5 && testResult != 5)
				sendTrap(UPS + ".2.2", new VariableBinding[] {
						new VariableBinding(new OID(UPS + ".1.7.3.0"), new Integer32(testResult))});
		}
		if (onBattery && !wasOnBattery)
			sendTrap(UPS + ".2.1", new VariableBinding[] {
					new VariableBinding(new OID(UPS + ".1.2.3.0"), new Integer32(minutesRemaining())),
					new VariableBinding(new OID(UPS + ".1.2.2.0"), new Integer32(0))});
		updateAlarms();
	}

	String state() {
		return "state battery=" + (onBattery ? (lowBattery ? "low" : "on") : "off") + " bypass=" + bypass
				+ " overload=" + overload + " fault=" + fault + " load=" + load + " test=" + testResult
				+ " mute=" + mute;
	}

	/** Adds and removes alarm table rows to match the state, with a trap for each. */
	private void updateAlarms() {
		setAlarm(ALARM_ON_BATTERY, onBattery);
		setAlarm(ALARM_LOW_BATTERY, onBattery && lowBattery);
		setAlarm(ALARM_OVERLOAD, load > 100);
		setAlarm(ALARM_ON_BYPASS, bypass && !onBattery);
		setAlarm(ALARM_GENERAL_FAULT, fault);
	}

	private void setAlarm(int number, boolean active) {
		Integer key = Integer.valueOf(number);
		if (active == alarms.containsKey(key))
			return;
		int id;
		if (active) {
			id = nextAlarmId++;
			alarms.put(key, Integer.valueOf(id));
		} else {
			id = ((Integer) alarms.remove(key)).intValue();
		}
		sendTrap(UPS + (active ? ".2.3" : ".2.4"), new VariableBinding[] {
				new VariableBinding(new OID(UPS + ".1.6.2.1.1." + id), new Integer32(id)),
				new VariableBinding(new OID(UPS + ".1.6.2.1.2." + id), new OID(UPS + ".1.6.3." + number))});
	}

	private void sendTrap(String trapOid, VariableBinding[] vbs) {
		PDU pdu = new PDU();
		pdu.setType(PDU.TRAP);
		pdu.add(new VariableBinding(SnmpConstants.sysUpTime, upTime()));
		pdu.add(new VariableBinding(SnmpConstants.snmpTrapOID, new OID(trapOid)));
		for (int i = 0; i < vbs.length; i++)
			pdu.add(vbs[i]);
		CommunityTarget target = new CommunityTarget(trapAddress, new OctetString("public"));
		target.setVersion(SnmpConstants.version2c);
		try {
			snmp.send(pdu, target);
		} catch (Exception e) {
			System.err.println("trap not sent: " + e);
		}
	}

	private TimeTicks upTime() {
		return new TimeTicks((System.currentTimeMillis() - startTime) / 10);
	}

	private int minutesRemaining() {
		return !onBattery ? 60 : lowBattery ? 3 : 30;
	}

	/** The values the card answers, from the present state. */
	private synchronized TreeMap values() {
		TreeMap v = new TreeMap();
		int source = onBattery ? 5 : bypass ? 4 : 3;
		int seconds = onBattery ? (int) ((System.currentTimeMillis() - batterySince) / 1000) : 0;
		put(v, "1.3.6.1.2.1.1.1.0", new OctetString("UPS network card stand-in"));
		put(v, "1.3.6.1.2.1.1.2.0", new OID(UPS));
		v.put(new OID("1.3.6.1.2.1.1.3.0"), upTime());
		put(v, "1.3.6.1.2.1.1.5.0", new OctetString("ups-card"));
		put(v, UPS + ".1.1.1.0", new OctetString("Stand-in"));
		put(v, UPS + ".1.1.2.0", new OctetString("UPS 3000"));
		put(v, UPS + ".1.1.3.0", new OctetString("1.00"));
		put(v, UPS + ".1.1.4.0", new OctetString("1.00"));
		put(v, UPS + ".1.1.5.0", new OctetString("ups-card"));
		put(v, UPS + ".1.2.1.0", new Integer32(onBattery && lowBattery ? 3 : 2));
		put(v, UPS + ".1.2.2.0", new Integer32(seconds));
		put(v, UPS + ".1.2.3.0", new Integer32(minutesRemaining()));
		put(v, UPS + ".1.2.4.0", new Integer32(!onBattery ? 100 : lowBattery ? 10 : 80));
		put(v, UPS + ".1.2.5.0", new Integer32(!onBattery ? 2720 : lowBattery ? 2100 : 2400));
		put(v, UPS + ".1.2.7.0", new Integer32(25));
		put(v, UPS + ".1.3.1.0", new Integer32(0));
		put(v, UPS + ".1.3.2.0", new Integer32(1));
		put(v, UPS + ".1.3.3.1.1.1", new Integer32(1));
		put(v, UPS + ".1.3.3.1.2.1", new Integer32(onBattery ? 0 : 500));
		put(v, UPS + ".1.3.3.1.3.1", new Integer32(onBattery ? 0 : 230));
		put(v, UPS + ".1.3.3.1.4.1", new Integer32(onBattery ? 0 : 50));
		put(v, UPS + ".1.4.1.0", new Integer32(source));
		put(v, UPS + ".1.4.2.0", new Integer32(500));
		put(v, UPS + ".1.4.3.0", new Integer32(1));
		put(v, UPS + ".1.4.4.1.1.1", new Integer32(1));
		put(v, UPS + ".1.4.4.1.2.1", new Integer32(230));
		put(v, UPS + ".1.4.4.1.3.1", new Integer32(load * 13 / 10));
		put(v, UPS + ".1.4.4.1.4.1", new Integer32(load * 27));
		put(v, UPS + ".1.4.4.1.5.1", new Integer32(load));
		put(v, UPS + ".1.5.1.0", new Integer32(500));
		put(v, UPS + ".1.5.2.0", new Integer32(1));
		put(v, UPS + ".1.5.3.1.1.1", new Integer32(1));
		put(v, UPS + ".1.5.3.1.2.1", new Integer32(230));
		put(v, UPS + ".1.6.1.0", new Integer32(alarms.size()));
		Iterator it = alarms.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry e = (Map.Entry) it.next();
			put(v, UPS + ".1.6.2.1.1." + e.getValue(), new Integer32(((Integer) e.getValue()).intValue()));
			put(v, UPS + ".1.6.2.1.2." + e.getValue(), new OID(UPS + ".1.6.3." + e.getKey()));
		}
		put(v, UPS + ".1.7.3.0", new Integer32(testResult));
		put(v, UPS + ".1.9.1.0", new Integer32(230));
		put(v, UPS + ".1.9.2.0", new Integer32(500));
		put(v, UPS + ".1.9.3.0", new Integer32(230));
		put(v, UPS + ".1.9.4.0", new Integer32(500));
		put(v, UPS + ".1.9.5.0", new Integer32(3000));
		put(v, UPS + ".1.9.6.0", new Integer32(2700));
		return v;
	}

	private static void put(TreeMap v, String oid, Variable value) {
		v.put(new OID(oid), value);
	}

	/** Answers GET and GETNEXT; unknown OIDs give noSuchName (v1) or noSuchObject / endOfMibView (v2c). */
	public <A extends Address> void processPdu(CommandResponderEvent<A> event) {
		PDU request = event.getPDU();
		// The request's community string is never checked, and SET, GETBULK and every request
		// while muted get no reply at all, whereas an SNMP agent discards messages whose community
		// it does not accept and answers SET and v2c GETBULK with a response PDU.
		if (request == null || mute || (request.getType() != PDU.GET && request.getType() != PDU.GETNEXT))
			return;
		boolean v1 = event.getMessageProcessingModel() == org.snmp4j.mp.MessageProcessingModel.MPv1;
		TreeMap values = values();
		PDU response = (PDU) request.clone();
		response.setType(PDU.RESPONSE);
		response.setErrorStatus(0);
		response.setErrorIndex(0);
		List vbs = new ArrayList();
		for (int i = 0; i < request.size(); i++) {
			OID oid = request.get(i).getOid();
			OID found = oid;
			Variable value;
			if (request.getType() == PDU.GET) {
				value = (Variable) values.get(oid);
				if (value == null && !v1)
					value = Null.noSuchObject;
			} else {
				found = (OID) values.higherKey(oid);
				value = found != null ? (Variable) values.get(found) : null;
				if (found == null) {
					found = oid;
					if (!v1)
						value = Null.endOfMibView;
				}
			}
			if (value == null) {
				// v1: the request comes back unchanged with the error
				response = (PDU) request.clone();
				response.setType(PDU.RESPONSE);
				response.setErrorStatus(PDU.noSuchName);
				response.setErrorIndex(i + 1);
				vbs = null;
				break;
			}
			vbs.add(new VariableBinding(found, value));
		}
		if (vbs != null)
			response.setVariableBindings(vbs);
		try {
			event.getMessageDispatcher().returnResponsePdu(event.getMessageProcessingModel(),
					event.getSecurityModel(), event.getSecurityName(), event.getSecurityLevel(), response,
					event.getMaxSizeResponsePDU(), event.getStateReference(), new StatusInformation());
		} catch (Exception e) {
			System.err.println("no answer sent: " + e);
		}
		event.setProcessed(true);
	}
}
