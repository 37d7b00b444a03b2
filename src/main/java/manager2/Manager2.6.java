package manager2;

import beans.AgentManager;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URL;

import javax.help.HelpBroker;
import javax.help.HelpSet;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import sclass.Products;
import sclass.SVersionClass;

public class Manager2 implements Runnable
{
    public static int osName;

    static int ViewBuffer = 0;
    public static JFrame f = new JFrame(SVersionClass.getProductName() +
                                        " -- Manager2");

    private Thread thread;

    public static DefaultMutableTreeNode top = null; //root

    static DefaultTreeModel treeModel = null;

    public static JTree jTree1;
    static JScrollPane treeView;

    static TreePath selectionPath = null; // 默认开始没有条目被选中，即是根

    //flag变量，确定是哪一种语言
    static int Language = 3;

    /**
     * All language items share this one group, so selecting one deselects the others.
     */
    private static ButtonGroup languageGroup = new ButtonGroup(); //must use the same object
    static JMenu menuLanguage;

    static int iTreeIniting = 0;

    private void addLanguage(JRadioButtonMenuItem menuItem)
    {
        // Each item goes both into the menu, for display, and into the group, for exclusive
        // selection.
        menuLanguage.add(menuItem);
        languageGroup.add(menuItem);
    }

    public void DownParaB_actionPerformed(ActionEvent e)
    {
        Dialog_Settings dlg = new Dialog_Settings(f);

        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // Only the top edge is clamped. For example, a frame of height 300 at y=0 and a dialog of
        // height 500 give -100, which becomes 0. The x position is not clamped.
        int y = (frmSize.height - dlgSize.height) / 2 + loc.y;
        if (y < 0) y = 0;
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, y);

        dlg.setModal(true);
        dlg.show();
    }

    public void CalendarB_actionPerformed(ActionEvent e)
    {
        // invokeLater lets the current event finish before the modal dialog opens and blocks. The
        // other *_actionPerformed(ActionEvent) wrappers follow the same pattern.
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                CalendarB_actionPerformed();
            }
        } );
    }

    private void CalendarB_actionPerformed()
    {
        // If the calendar is disabled, the click does nothing.
        if(!ManagerSnmp.isCalendarBEnable())
            return;

        Dialog_Calendar2 dlg = new Dialog_Calendar2(f, 2);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void EvtActB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                EvtActB_actionPerformed();
            }
        } );
    }

    private void EvtActB_actionPerformed()
    {
        Dialog_EventSetting1 dlg = new Dialog_EventSetting1(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void EvtLogB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                EvtLogB_actionPerformed();
            }
        } );
    }

    private void EvtLogB_actionPerformed()
    {
        // In view mode 3 the SNMP log view replaces the event log dialog.
        if (ViewBuffer == 3)
        {
            ManagerSnmp.showSnmpLogs();
            return;
        }

        Dialog_EventLog dlg = new Dialog_EventLog(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void DataLogB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                DataLogB_actionPerformed();
            }
        } );
    }

    private void DataLogB_actionPerformed()
    {
        if(!ManagerSnmp.isDataLogBEnable())
            return;

        Dialog_DataLog dlg = new Dialog_DataLog(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        // Here only x is clamped, so the left edge stays at or right of 0, while y can still go
        // negative.
        int x = (frmSize.width - dlgSize.width) / 2 + loc.x;
        if (x < 0) x = 0;
        dlg.setLocation(x, (frmSize.height - dlgSize.height) / 2 + loc.y);

        dlg.setModal(true);
        dlg.show();
    }

    public void HelpB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                HelpB_actionPerformed();
            }
        } );
    }

    private void HelpB_actionPerformed()
    {
        HelpSet hs = null;
        try
        {
            ClassLoader loader = this.getClass().getClassLoader();
            String setupPath = mautil.magetDataString(osName,
                124, -1, 0);
            String helpPath;
            switch (Language)
            { // 不同的语言读取不同的帮助文件
                case 1:
                    helpPath = "/tw";
                    break;
                case 3:
                    helpPath = "/prc";
                    break;
                default:
                    helpPath = "/en";
            }

            helpPath = "/en";
            String helpSetURL;
            // A path starting with '/' already supplies the slash after "file:". Otherwise one is
            // inserted, so "C:/app/" becomes "file:/C:/app/". "help" is appended directly, so
            // setupPath must end with a separator. An empty setupPath makes charAt throw, and that
            // is caught below.
            if (setupPath.charAt(0) == '/')
            {
                helpSetURL = "file:" + setupPath;
                helpSetURL += "help";
                helpSetURL += helpPath;
                helpSetURL += "/Application_Online_Help.hs";
            }
            else
            {
                helpSetURL = "file:/" + setupPath;
                helpSetURL += "help";
                helpSetURL += helpPath;
                helpSetURL += "/Application_Online_Help.hs";
            }

            URL url = new URL(helpSetURL);
            hs = new HelpSet(loader, url);
            HelpBroker hb = hs.createHelpBroker();

            hb.setDisplayed(true);
        }
        catch (Exception ee)
        {
            System.out.println("create helpset error!" + ee.toString());
        }
    }

    public void PKHttpB_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                PKHttpB_actionPerformed();
            }
        } );
    }

    private void PKHttpB_actionPerformed()
    {
        Runtime run = Runtime.getRuntime();
        try
        {
            run.exec("explorer http://www.vendor.example");
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
    }

    public void menuPreferenceAdvance_actionPerformed(ActionEvent e)
    {
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                menuPreferenceAdvance_actionPerformed();
            }
        } );
    }

    private void menuPreferenceAdvance_actionPerformed()
    {
        Dialog_Advance dlg = new Dialog_Advance(f);

        // Show modal dialog at the middle of the screen
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = f.getSize();
        Point loc = f.getLocation();
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x,
                        (frmSize.height - dlgSize.height) / 2 + loc.y);
        dlg.setModal(true);
        dlg.show();
    }

    public void menuOutletControl_actionPerformed(ActionEvent e)
    {
        Dialog_OutletControl dlg = new Dialog_OutletControl(f);
        showDialog(dlg);
    }

    public void updateTreeBar(int index)
    {
        // This flag stays 1 for the whole rebuild, including the sleep, and is set back to 0 at
        // the end even when an exception is swallowed.
        iTreeIniting = 1;

        // createNodes always adds new LAN and WAN nodes to top. Without clearing the old children
        // first, every refresh would show them twice.
        if (index == 0)
        {
            try
            {
                //删除所有节点，避免重复显示
                top.removeAllChildren();
            }
            catch (Exception e){}
        }
        createNodes();
        try
        {
            //节点都加入上边界传入的主节点上了
            if (index == 1)
            {
                //只显示一次
                // 使用treeRenderer对树的一些默认显示的图片进行修改
                jTree1.setCellRenderer(new MyRenderer(this));
                jTree1.setEditable(false);
                // 设置节点选择的模式
                jTree1.getSelectionModel().setSelectionMode(
                    TreeSelectionModel.SINGLE_TREE_SELECTION);
                jTree1.setExpandsSelectedPaths(true); // 你进入的结点，都会展开（叶节点除外
                // 展开树形结构最左边操作把手的位置。
                jTree1.setShowsRootHandles(true);

                // With the tree logo on, the tree and, below, the viewport are made transparent so
                // the background behind them shows through.
                if(Products.showTreeLogo()) jTree1.setOpaque(false);
                // 增加节点选择事件监听（主要用于在界面描述上使用）
                jTree1.addTreeSelectionListener(new TreeSelectionListener()
                {
                    public void valueChanged(TreeSelectionEvent e)
                    {
                        jTree1_valueChanged(e);
                    }
                });

                // 右键弹出菜单的实现
                jTree1.addMouseListener(new MouseAdapter()
                {
                    public void mouseClicked(MouseEvent e)
                    {
                        // Only a single right-click is handled. The modifier check is there for
                        // events where getButton does not report BUTTON3.
                        if (e.getClickCount() == 1 &&
                            ( e.getButton() == MouseEvent.BUTTON3 ||
                              e.getModifiers() == InputEvent.BUTTON3_MASK))
                        {
                            //BUTTON3是右键
                            TreePath currentTreePath = jTree1.
                                getPathForLocation(e.getX(), e.getY());
                            // A click on empty space below the last row gives no path and is
                            // ignored.
                            if (currentTreePath == null)
                            {
                                return;
                            }
                            // The node under the pointer is selected before it is read, so the
                            // selection listener fires for right-clicks as well.
                            jTree1.setSelectionPath(currentTreePath);

                            Object obj = currentTreePath.
                                getLastPathComponent();
                            DefaultMutableTreeNode node = (
                                DefaultMutableTreeNode) obj;
                            if (node == null)
                            {
                                return;
                            }

                            node.getUserObject();
                        }
                    }
                });

                treeView.setViewportBorder(BorderFactory.
                                           createEtchedBorder());

                // Two osName values get a tree width of 150 instead of 160. The height is 460
                // either way.
                if(osName == 8
                    || osName == 24
                    )
                    treeView.setPreferredSize(new java.awt.Dimension(150,
                    460));
                else
                    treeView.setPreferredSize(new java.awt.Dimension(160,
                    460));

                if(Products.showTreeLogo())
                {
                    treeView.getViewport().setOpaque(false);
                    treeView.getViewport().add(jTree1);
                }
            } // end 只执行一次的条目

            // The model must be reloaded after the nodes change, or the JTree keeps showing the
            // old structure.
            treeModel.reload();
            //设置选择路径
            if (selectionPath != null)
            {
                //先看看以前有没有选择的路径
                updateTreeList(selectionPath.toString());
            }
            else
            {
                // With nothing selected yet, row 1 is chosen, which is the row under the root when
                // the root is shown. If there are fewer rows, getPathForRow gives null and the
                // selection is cleared.
                jTree1.setSelectionPath(jTree1.getPathForRow(1));
            }

            try
            {
                // This blocks the calling thread for 500 ms before the first branch is expanded.
                Thread.sleep(500);
            } catch (Exception ee){}

            jTree1.expandPath(jTree1.getPathForRow(1));
        } // end try
        catch (Exception e)
        {
        }
        iTreeIniting = 0;
    }

    // 初始化树型结构
    public void createNodes()
    {
        int localPCNo = 0;
        int netPCNo = 0;
        try
        {
            DefaultMutableTreeNode nodeLocal = null;
            DefaultMutableTreeNode nodeInternet = null;
            DefaultMutableTreeNode[] nodePC; // 实时数据添加到数组
            DefaultMutableTreeNode[] nodeInternetPC;

            int agentIndex = 0;

            final String sRootName = "LAN";
            nodeLocal = new DefaultMutableTreeNode(new treeNode(sRootName,
                "", "", 1));
            top.add(nodeLocal);

            nodeInternet = new DefaultMutableTreeNode(new treeNode("WAN",
                "", "",
                2, 0,
                1));
            top.add(nodeInternet);

            AgentManager lanAgents = AgentManager.getLanAgents();
            AgentManager wanAgents = AgentManager.getWanAgents();

            localPCNo = lanAgents.getAgentNo();
            netPCNo = wanAgents.getAgentNo();

            int i;
            // 如果有本地实时数据，数组多一个位置
            if (mautil.magetDataInt(osName, 101, -1, 0) == 1)
            { // 添加本地实时数据
                i = 1;
            }
            else
            {
                i = 0;
            }

            // The LAN array has one extra slot when local real-time data is enabled. The local
            // node takes slot 0 and agents follow. For example, 3 LAN agents with local data give
            // an array of 4, with the agents in slots 1 to 3.
            nodePC = new DefaultMutableTreeNode[localPCNo + i];
            nodeInternetPC = new DefaultMutableTreeNode[netPCNo];

            if (mautil.magetDataInt(osName, 101, -1, 0) == 1)
            { // 添加本地实时数据
                nodePC[agentIndex] = CreateLocalNode();
                nodeLocal.add(nodePC[agentIndex]);
                agentIndex++;
            }

            for (i = 0; i < localPCNo; i++)
            {
                nodePC[agentIndex] = createAgentNode(lanAgents.getAgent(i),
                    0);
                // createAgentNode may return null here. Such an agent is not added to the tree,
                // but agentIndex still advances, so the slots stay in agent order.
                if(nodePC[agentIndex] != null) nodeLocal.add(nodePC[agentIndex]);
                agentIndex++;
            }
            // WAN nodes use their own array, so the index starts again at 0.
            agentIndex = 0;
            for(i = 0; i < netPCNo; i++)
            {
                nodeInternetPC[agentIndex] = createAgentNode(wanAgents.getAgent(i),
                    1);
                // Unlike the LAN loop, WAN nodes are added without a null check.
                nodeInternet.add(nodeInternetPC[agentIndex]);
                agentIndex++;
            }
        } // end try
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // SNMP nodes are added after the LAN and WAN branches, so they come last under the root.
        if(Products.supportSnmpDevice())
        {
            new ManagerSnmp().updateSNMPNode();
        }
    }
}
