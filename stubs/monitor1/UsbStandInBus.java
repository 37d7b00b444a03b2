/*
 * Stand-in for the USB bus behind the native USB libraries (WindowsUSB, LinuxUsbEsx), which cannot
 * be had here: written from their callers (monitor1.usb.USBDeviceUtil, monitor1.ThreadUSB) only.
 * Each USB UPS on it is a pseudo-terminal served by a serial UPS stand-in
 * (standin.SerialUpsStandIn), so the protocol replies come from that stand-in's state. The
 * terminals are given by system properties:
 *   usbups.tty=/tmp/ttyUSBUPS0[@SERIAL][,...]   (default ttyUSBUPS0 in the install folder, the
 *                                             working directory; serial USBUPS1, USBUPS2 ...;
 *                                             "path@" gives a UPS without a serial number)
 *   usbups.id=06da:0004                        USB vendor:product id in hex, for all of them
 * A UPS is plugged in while its terminal exists (socat removes the link when it ends).
 */
package monitor1;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The devices one USB library sees, and its index table: findAllUSB fills the table in bus order,
 * findUSBDevices puts one device at a chosen index; the ...ByIndex calls read the table.
 */
class UsbStandInBus
{
    /** how long a reply is waited for, in ms */
    private static final int REPLY_WAIT = 1000;

    private static class Device
    {
        String path;
        String serial;
        int vendorId;
        int productId;
        long handle;
        FileInputStream in;
        FileOutputStream out;
    }

    private Device[] devices;
    private ArrayList table = new ArrayList();

    UsbStandInBus()
    {
        String[] ttys = System.getProperty("usbups.tty", "ttyUSBUPS0").split(",");
        String[] id = System.getProperty("usbups.id", "06da:0004").split(":");
        devices = new Device[ttys.length];
        for(int i = 0; i < ttys.length; i++)
        {
            Device d = new Device();
            String tty = ttys[i].trim();
            int at = tty.indexOf('@');
            d.path = (at < 0) ? tty : tty.substring(0, at);
            d.serial = (at < 0) ? "USBUPS" + (i + 1) : tty.substring(at + 1);
            d.vendorId = Integer.parseInt(id[0], 16);
            d.productId = Integer.parseInt(id[1], 16);
            // handles are never 0: 0 means no device to the callers
            d.handle = i + 1;
            devices[i] = d;
        }
    }

    private static boolean present(Device d)
    {
        return d != null && new File(d.path).exists();
    }

    /** A serial number the UPS does not really have (saved as "SASV" or "NAK" by the monitor). */
    private static boolean noSerial(String serial)
    {
        return serial == null || serial.trim().length() == 0 || serial.indexOf("SASV") != -1 || serial.indexOf("NAK") != -1;
    }

    synchronized ArrayList findAll()
    {
        ArrayList list = new ArrayList();
        table.clear();
        for(int i = 0; i < devices.length; i++)
        {
            if(present(devices[i]))
            {
                table.add(devices[i]);
                list.add(Long.valueOf(devices[i].handle));
            }
        }
        return list;
    }

    /**
     * Looks for the UPS with these ids and serial number and puts it at index of the table, opened
     * anew; 1 when found, 0 when not.
     */
    synchronized int find(String serial, int productId, int vendorId, int index)
    {
        Device found = null;
        for(int i = 0; i < devices.length && found == null; i++)
        {
            Device d = devices[i];
            if(present(d) && d.productId == productId && d.vendorId == vendorId
                && (d.serial.equals(serial) || (noSerial(serial) && noSerial(d.serial))))
            {
                found = d;
            }
        }
        while(table.size() <= index)
        {
            table.add(null);
        }
        table.set(index, found);
        if(found == null)
        {
            return 0;
        }
        close(found);
        return 1;
    }

    synchronized long find(int productId, int vendorId, String serial)
    {
        for(int i = 0; i < devices.length; i++)
        {
            Device d = devices[i];
            if(present(d) && d.productId == productId && d.vendorId == vendorId && d.serial.equals(serial))
            {
                return d.handle;
            }
        }
        return 0;
    }

    private Device at(int index)
    {
        if(index < 0 || index >= table.size())
        {
            return null;
        }
        return (Device) table.get(index);
    }

    private Device byHandle(long handle)
    {
        if(handle < 1 || handle > devices.length)
        {
            return null;
        }
        return devices[(int) handle - 1];
    }

    synchronized long handleAt(int index)
    {
        Device d = at(index);
        return (d == null) ? 0 : d.handle;
    }

    synchronized int productIdAt(int index)
    {
        Device d = at(index);
        return (d == null) ? 0 : d.productId;
    }

    synchronized int vendorIdAt(int index)
    {
        Device d = at(index);
        return (d == null) ? 0 : d.vendorId;
    }

    synchronized String serialAt(int index)
    {
        Device d = at(index);
        return (d == null) ? "" : d.serial;
    }

    synchronized int productIdOf(long handle)
    {
        Device d = byHandle(handle);
        return (d == null) ? 0 : d.productId;
    }

    synchronized int vendorIdOf(long handle)
    {
        Device d = byHandle(handle);
        return (d == null) ? 0 : d.vendorId;
    }

    synchronized String serialOf(long handle)
    {
        Device d = byHandle(handle);
        return (d == null) ? "" : d.serial;
    }

    /**
     * Writes the first commandLength characters of command to the UPS and returns its reply without
     * the carriage return that ends it: at most replyLength characters (the return counted), "" when
     * none came within REPLY_WAIT ms, when replyLength is 0 or when the UPS is not there.
     */
    synchronized String order(String command, int commandLength, int replyLength, long handle)
    {
        Device d = byHandle(handle);
        if(!present(d))
        {
            close(d);
            return "";
        }
        StringBuffer reply = new StringBuffer();
        try
        {
            if(d.out == null)
            {
                d.in = new FileInputStream(d.path);
                d.out = new FileOutputStream(d.path, true);
            }
            // what is left of an earlier reply is dropped
            while(d.in.available() > 0)
            {
                d.in.read();
            }
            d.out.write(command.substring(0, Math.min(commandLength, command.length())).getBytes("ISO-8859-1"));
            d.out.flush();
            long end = System.currentTimeMillis() + REPLY_WAIT;
            int read = 0;
            while(read < replyLength && System.currentTimeMillis() < end)
            {
                if(d.in.available() > 0)
                {
                    int c = d.in.read();
                    read++;
                    if(c == '\r')
                    {
                        break;
                    }
                    reply.append((char) c);
                }
                else
                {
                    Thread.sleep(10);
                }
            }
        }
        catch(Exception e)
        {
            close(d);
            return "";
        }
        return reply.toString();
    }

    synchronized void close(long handle)
    {
        close(byHandle(handle));
    }

    private static void close(Device d)
    {
        if(d == null)
        {
            return;
        }
        try
        {
            if(d.in != null)
            {
                d.in.close();
            }
            if(d.out != null)
            {
                d.out.close();
            }
        }
        catch(IOException e)
        {
        }
        d.in = null;
        d.out = null;
    }

    synchronized void freeList()
    {
        for(int i = 0; i < devices.length; i++)
        {
            close(devices[i]);
        }
        table.clear();
    }
}
