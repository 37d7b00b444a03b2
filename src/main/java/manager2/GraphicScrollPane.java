/*
 * Scroll pane that paints a logo image in its lower-left corner underneath its normal contents.
 * Each instance loads several GIF logos from the classpath, relative to the Manager2 class, as
 * soon as it is created. However, paintComponent draws only imageEVERConquer, placing its top edge
 * 100 pixels above the bottom edge. The pane clears its opaque flag before painting, and then
 * calls the superclass painting last.
 */
package manager2;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JScrollPane;

public class GraphicScrollPane extends JScrollPane
{

    final ImageIcon imageIcon = new ImageIcon(Manager2.class.getResource("images/forza.gif"));
    Image image = imageIcon.getImage();
    
    final ImageIcon imageIcon2 = new ImageIcon(Manager2.class.getResource("images/Logo-NITRAM-ok11204.gif"));
    Image image2 = imageIcon2.getImage();

   final ImageIcon imageIconPowerTrack = new ImageIcon(Manager2.class.getResource("images/PowerTrackBench.gif"));
    Image imagePowerTrack = imageIconPowerTrack.getImage();
     final ImageIcon imageIconBestIT = new ImageIcon(Manager2.class.getResource("images/iBall_Track_Bench.gif"));
    Image imageBestIT = imageIconBestIT.getImage();
    final ImageIcon imageIconEVERConquer = new ImageIcon(Manager2.class.getResource("images/EVER_Conquer.gif"));
    Image imageEVERConquer = imageIconEVERConquer.getImage();
   private final ImageIcon imageIconRiello = new ImageIcon(Manager2.class.getResource("images/Riello.gif"));
    private Image imageRiello = imageIconRiello.getImage();
    private final ImageIcon imageIconPowerWalker = new ImageIcon(Manager2.class.getResource("images/PowerWalker.gif"));
    private Image imagePowerWalker = imageIconPowerWalker.getImage();
    private final ImageIcon imageIconBelkin = new ImageIcon(Manager2.class.getResource("images/BelkinWordmark.gif"));
    private Image imageBelkin = imageIconBelkin.getImage();
    
  
    final ImageIcon imageIconBorri = new ImageIcon(Manager2.class.getResource("images/bi/Borri-logo.gif"));
    Image imageBorri = imageIconBorri.getImage();
    
  
    /**
     * Example: with a height of 400 the image's top-left corner is at y=300, and at x=5 when
     * Manager2.osName is 8 or 24, otherwise at x=10.
     */
    public void paintComponent(Graphics g) {
        setOpaque(false);

        if (Manager2.osName == 8 || Manager2.osName == 24) {
            g.drawImage(imageEVERConquer, 5, this.getHeight() - 100, this);
        } else {
            g.drawImage(imageEVERConquer, 10, this.getHeight() - 100, this);
        }
        // Runs after the image is drawn, so the pane's own painting lies over the logo; being
        // non-opaque, it does not fill the background and cover the logo.
        super.paintComponent(g);
    }
    
}
