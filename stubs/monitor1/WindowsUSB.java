/*
 * Stand-in for monitor1.WindowsUSB, the Java side of a native USB library (Windows, Linux libusb,
 * Solaris, Mac) that cannot be had here: written from its callers (monitor1.usb.USBDeviceUtil,
 * monitor1.ThreadUSB) only. The USB UPSes it presents are serial UPS stand-ins on pseudo-terminals
 * (see UsbStandInBus for the system properties usbups.tty and usbups.id).
 */
package monitor1;

import java.util.ArrayList;

/**
 * USB UPSes by handle (a long, 0 for none) and by index in the library's device table.
 */
public class WindowsUSB
{
    /** the library's state is one per process */
    private static final UsbStandInBus bus = new UsbStandInBus();

    public WindowsUSB()
    {
    }

    /** Starts the library (Solaris). */
    public void Init()
    {
    }

    /** Starts the library for this OS version (Linux, Solaris). */
    public void Init2(int osVersion)
    {
    }

    /** Handles (Long) of the USB UPSes on the bus; fills the device table in the same order. */
    public ArrayList findAllUSB()
    {
        return bus.findAll();
    }

    /** Finds the UPS with this serial number and ids and keeps it at index; 1 when found. */
    public int findUSBDevices(String serial, int pid, int vid, int index)
    {
        return bus.find(serial, pid, vid, index);
    }

    public long getHandleByIndex(int index)
    {
        return bus.handleAt(index);
    }

    /** Handle of the UPS with these ids and serial number, 0 when it is not there (Mac). */
    public long findDevice(int pid, int vid, String serial)
    {
        return bus.find(pid, vid, serial);
    }

    /** Sends the first cmdLen characters of cmd and returns the reply ("" when none). */
    public String OrderUPS(String cmd, int cmdLen, int replyLen, long dev)
    {
        return bus.order(cmd, cmdLen, replyLen, dev);
    }

    /** Sends cmd and returns the reply ("" when none). */
    public String OrderUPS(String cmd, int replyLen, long dev)
    {
        return bus.order(cmd, cmd.length(), replyLen, dev);
    }

    public int getProductIdByIndex(int index)
    {
        return bus.productIdAt(index);
    }

    public int getVendorIdByIndex(int index)
    {
        return bus.vendorIdAt(index);
    }

    public String getSeviralNumByIndex(int index)
    {
        return bus.serialAt(index);
    }

    public int getProductIdByDev(long dev)
    {
        return bus.productIdOf(dev);
    }

    public int getVendorIdByDev(long dev)
    {
        return bus.vendorIdOf(dev);
    }

    public String getSeviralNumberByDev(long dev)
    {
        return bus.serialOf(dev);
    }

    /**
     * Reads the serial number of the UPS again after the identification commands. A stand-in's
     * serial number does not change.
     */
    public void setSerial(long dev)
    {
    }

    public void closeUSB(long dev)
    {
        bus.close(dev);
    }

    /** Closes every UPS and empties the device table. */
    public void freeList()
    {
        bus.freeList();
    }
}
