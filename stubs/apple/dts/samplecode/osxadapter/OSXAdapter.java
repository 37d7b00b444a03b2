/*
 * Stand-in for Apple's OSXAdapter sample code, written from its caller (monitor1.util) only: the
 * quit handler is set through java.awt.Desktop where the platform offers one (Mac OS X); elsewhere
 * it does nothing.
 */
package apple.dts.samplecode.osxadapter;

import java.awt.Desktop;
import java.awt.desktop.QuitEvent;
import java.awt.desktop.QuitHandler;
import java.awt.desktop.QuitResponse;
import java.lang.reflect.Method;

public class OSXAdapter {

    /**
     * Calls quitHandler on target when the user quits the application. When the method returns
     * Boolean.TRUE the application quits at once; otherwise the quit is left to the target.
     */
    public static void setQuitHandler(final Object target, final Method quitHandler) {
        if (!Desktop.isDesktopSupported() || !Desktop.getDesktop().isSupported(Desktop.Action.APP_QUIT_HANDLER)) {
            return;
        }
        Desktop.getDesktop().setQuitHandler(new QuitHandler() {
            public void handleQuitRequestWith(QuitEvent event, QuitResponse response) {
                Object result = null;
                try {
                    result = quitHandler.invoke(target, (Object[]) null);
                } catch (Exception e) {
                }
                if (Boolean.TRUE.equals(result)) {
                    response.performQuit();
                } else {
                    response.cancelQuit();
                }
            }
        });
    }
}
