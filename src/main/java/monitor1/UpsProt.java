/*
 * Holds a fixed table of UPS commands, with the wait time, reply-length bound and reply mode a
 * caller needs to send each one and read its answer. The table is a set of parallel public static
 * arrays, all sized by Santak1Numbers, where one index picks out one command across command,
 * readTime, maxReplyLength, commandMode, token and tokenPos. The static block fills the table
 * once, when the class is first initialized, and no method here reads it back, so callers look up
 * an entry by its index and use its fields together. Every field except Santak1Numbers is
 * non-final and shared, so a change made through one caller is seen by all others.
 */
package monitor1;

/*
 *  This class describes the protocol between the UPS and the UPS-Manager
 */

public class UpsProt {

    /**
     * Length of every per-command array, so valid indices run from 0 to 204. The static block
     * already fills slot 204, so a new entry past it needs this raised first. Otherwise the block
     * throws ArrayIndexOutOfBoundsException and class initialization fails with
     * ExceptionInInitializerError.
     */
    public static final int Santak1Numbers=205;

    /**
     * Public and non-final, so any class can change charDelay at run time and every reader then
     * sees the new value. Its unit is not stated in this class.
     */
    public static int charDelay=10;
    /**
     * Starts at zero. Like charDelay it is a single shared value, separate from the per-command
     * readTime table.
     */
    public static int readDelay=0;

    /**
     * Indexed by command number. The same text appears at several indices with different settings
     * (T, WH, SR, WA, QS, V, DS, Q), so an entry must be found by its index, not by searching for
     * its text.
     */
    public static String[] command = new String[Santak1Numbers];
    /**
     * Both commandEnd and upsEnd hold a single carriage return. They are separate fields, so
     * changing one leaves the other as it was.
     */
    public static String commandEnd="\r";
    public static String upsEnd="\r";

   // Read delays for commands, in milliseconds
    public static int[] readTime= new int[Santak1Numbers];

    // Maximum length reply
    public static int[] maxReplyLength= new int[Santak1Numbers];

    // Reply handling mode of each command (0 or 1)
    public static int[] commandMode= new int[Santak1Numbers];


    // Separator character of the reply, for commands that have token positions
    public static char[] token=new char[Santak1Numbers];

    // Positions of the tokens within the reply
    public static int[][] tokenPos=new int[Santak1Numbers][];


    static{
        // Relies on the arrays above already being allocated. Java runs static field initializers
        // and this block in source order, so the block must stay after those declarations.
        command[0]="Q";
        // readTime values in this table run from 300, for indices 155 to 159, up to 10000 for FH
        // at index 61. Many entries with a reply bound of 10 or less wait 400.
        readTime[0]=2000;
        // maxReplyLength ranges across the table from 2, for M at index 23, to 5000, for FH at
        // index 61.
        maxReplyLength[0]=64;
        // commandMode takes only 0 or 1 here. It is 1 at indices 6, 8 to 14, 16, 17, 31 to 36 and
        // 101, and 0 everywhere else, including slots that are never assigned.
        commandMode[0]=0;

        // One of only four entries with a separator and token positions; the others are 2, 82 and
        // 83. For every other index, token keeps the char default of zero and tokenPos stays null,
        // so code reading them must check for that.
        command[1]="Q1";
        readTime[1]=2000;
        maxReplyLength[1]=47;
        commandMode[1]=0;
        token[1]=' ';
        // Seven ascending positions for the Q1 reply, with successive gaps of 6, 6, 4, 5, 5 and 5.
        // The last position, 37, lies inside the 47-character bound set above.
        int[] qq1={6,12,18,22,27,32,37};
        // Stores this array object itself, so changing an element of tokenPos[1] changes it for
        // every later reader.
        tokenPos[1]=qq1;

        // commandMode[2] is never assigned, so this entry keeps the default mode 0.
        command[2]="Q4";
        readTime[2]=2000;
        maxReplyLength[2]=80;
        token[2]=' ';
        // Ten positions from 6 to 51, all within the 80-character bound for Q4.
        int[] qq4={6,12,18,24,30,34,38,43,47,51 };
        tokenPos[2]=qq4;

        command[3]="QF";
        readTime[3]=2000;
        maxReplyLength[3]=64;
        commandMode[3]=0;

        command[4]="MD";
        readTime[4]=2000;
        maxReplyLength[4]=64;
        commandMode[4]=0;

        command[5]="QP";
        readTime[5]=2000;
        maxReplyLength[5]=30;
        commandMode[5]=0;

        // The longest command text in the table, stored as one fixed string. It pairs a short 400
        // ms wait and mode 1 with a 64-character reply bound.
        command[6]="PSmGnLpHqExxxxDxxx";
        readTime[6]=400;
        maxReplyLength[6]=64;
        commandMode[6]=1;

        command[7]="PF";
        readTime[7]=400;
        maxReplyLength[7]=8;
        commandMode[7]=0;

        command[8]="T";
        readTime[8]=400;
        maxReplyLength[8]=8;
        commandMode[8]=1;

        command[9]="TL";
        readTime[9]=400;
        maxReplyLength[9]=8;
        commandMode[9]=1;

        // Same text, wait, bound and mode as index 8. The two slots hold equal settings, but each
        // index still refers to its own entry.
        command[10]="T";
        readTime[10]=400;
        maxReplyLength[10]=8;
        commandMode[10]=1;

        command[11]="S";
        readTime[11]=400;
        maxReplyLength[11]=8;
        commandMode[11]=1;

        command[12]="SR";
        readTime[12]=400;
        maxReplyLength[12]=8;
        commandMode[12]=1;

        command[13]="C";
        readTime[13]=400;
        maxReplyLength[13]=8;
        commandMode[13]=1;

        command[14]="CT";
        readTime[14]=400;
        maxReplyLength[14]=8;
        commandMode[14]=1;

        command[15]="CB";
        readTime[15]=400;
        maxReplyLength[15]=8;
        commandMode[15]=0;

        command[16]="PE";
        readTime[16]=400;
        maxReplyLength[16]=8;
        commandMode[16]=1;

        command[17]="PD";
        readTime[17]=400;
        maxReplyLength[17]=8;
        commandMode[17]=1;

        command[18]="QMT";
        readTime[18]=2000;
        maxReplyLength[18]=12;
        commandMode[18]=0;

        command[19]="F";
        readTime[19]=2000;
        maxReplyLength[19]=22;
        commandMode[19]=0;

        // WH appears again at index 37 with a 2000 ms wait and a bound of 100 instead of 3000 and
        // 128, so the limits a caller gets depend on which index it uses.
        command[20]="WH";
        readTime[20]=3000;
        maxReplyLength[20]=128;
        commandMode[20]=0;

        // Q2 is among the entries allowing 200 characters, alongside QA, QI, QR, QS at 57, QU and
        // the WH variants. Their waits are 2000 or 3000 ms.
        command[21]="Q2";
        readTime[21]=3000;
        maxReplyLength[21]=200;
        commandMode[21]=0;

        command[22]="WA";
        readTime[22]=3000;
        maxReplyLength[22]=100;
        commandMode[22]=0;

        command[23]="M";
        readTime[23]=1000;
        maxReplyLength[23]=2;
        commandMode[23]=0;

        command[24]="GR?";
        readTime[24]=1000;
        maxReplyLength[24]=4;
        commandMode[24]=0;

        command[25]="AR?";
        readTime[25]=1000;
        maxReplyLength[25]=4;
        commandMode[25]=0;

        command[26]="AT?";
        readTime[26]=1000;
        maxReplyLength[26]=4;
        commandMode[26]=0;

        command[27]="IP?";
        readTime[27]=1000;
        maxReplyLength[27]=4;
        commandMode[27]=0;

        command[28]="EB?";
        readTime[28]=1000;
        maxReplyLength[28]=3;
        commandMode[28]=0;

        command[29]="BL?";
        readTime[29]=1000;
        maxReplyLength[29]=4;
        commandMode[29]=0;

        command[30]="SD?";
        readTime[30]=1000;
        maxReplyLength[30]=4;
        commandMode[30]=0;

        // GR without the question mark is a separate entry from GR? at index 24. It uses mode 1, a
        // 400 ms wait and a 64-character bound, instead of mode 0, 1000 ms and 4.
        command[31]="GR";
        readTime[31]=400;
        maxReplyLength[31]=64;
        commandMode[31]=1;

        command[32]="AR";
        readTime[32]=400;
        maxReplyLength[32]=64;
        commandMode[32]=1;

        command[33]="AT";
        readTime[33]=400;
        maxReplyLength[33]=64;
        commandMode[33]=1;

        command[34]="IP";
        readTime[34]=400;
        maxReplyLength[34]=64;
        commandMode[34]=1;

        command[35]="V";
        readTime[35]=400;
        maxReplyLength[35]=64;
        commandMode[35]=1;

        command[36]="EB";
        readTime[36]=400;
        maxReplyLength[36]=64;
        commandMode[36]=1;

        command[37]="WH";
        readTime[37]=2000;
        maxReplyLength[37]=100;
        commandMode[37]=0;

        command[38]="QA";
        readTime[38]=3000;
        maxReplyLength[38]=200;
        commandMode[38]=0;

        command[39]="PI";
        readTime[39]=1000;
        maxReplyLength[39]=5;
        commandMode[39]=0;

        command[40]="EF?";
        readTime[40]=1000;
        maxReplyLength[40]=11;
        commandMode[40]=0;

        command[41]="EF";
        readTime[41]=400;
        maxReplyLength[41]=5;
        commandMode[41]=0;

        command[42]="EV?";
        readTime[42]=1000;
        maxReplyLength[42]=11;
        commandMode[42]=0;

        command[43]="EV";
        readTime[43]=400;
        maxReplyLength[43]=5;
        commandMode[43]=0;

        // SR? and SR at 44 and 45 follow the pattern of the pairs around them. The question-mark
        // form gets 1000 ms and a bound of 11, the plain form 400 ms and 5.
        command[44]="SR?";
        readTime[44]=1000;
        maxReplyLength[44]=11;
        commandMode[44]=0;

        command[45]="SR";
        readTime[45]=400;
        maxReplyLength[45]=5;
        commandMode[45]=0;

        command[46]="MT?";
        readTime[46]=1000;
        maxReplyLength[46]=11;
        commandMode[46]=0;

        command[47]="MT";
        readTime[47]=400;
        maxReplyLength[47]=5;
        commandMode[47]=0;

        command[48]="WM";
        readTime[48]=400;
        maxReplyLength[48]=3;
        commandMode[48]=0;

        // Numbering resumes at 51, so slots 49 and 50 keep Java defaults: a null command, zero
        // wait, zero bound and mode 0.
        command[51]="BF?";
        readTime[51]=1000;
        maxReplyLength[51]=11;
        commandMode[51]=0;

        command[52]="BF";
        readTime[52]=400;
        maxReplyLength[52]=5;
        commandMode[52]=0;

        command[53]="BV?";
        readTime[53]=1000;
        maxReplyLength[53]=9;
        commandMode[53]=0;

        command[54]="BV";
        readTime[54]=400;
        maxReplyLength[54]=5;
        commandMode[54]=0;

        command[55]="QI";
        readTime[55]=2000;
        maxReplyLength[55]=200;
        commandMode[55]=0;

        command[56]="QR";
        readTime[56]=2000;
        maxReplyLength[56]=200;
        commandMode[56]=0;

        command[57]="QS";
        readTime[57]=2000;
        maxReplyLength[57]=200;
        commandMode[57]=0;

        command[58]="WHI";
        readTime[58]=2000;
        maxReplyLength[58]=200;
        commandMode[58]=0;

        command[59]="WHR";
        readTime[59]=2000;
        maxReplyLength[59]=200;
        commandMode[59]=0;

        command[60]="WHT";
        readTime[60]=2000;
        maxReplyLength[60]=200;
        commandMode[60]=0;

        // FH gets the largest limits in the table, 10000 ms and 5000 characters. The next longest
        // wait anywhere is 3000 ms.
        command[61]="FH";
        readTime[61]=10000;
        maxReplyLength[61]=5000;
        commandMode[61]=0;

        command[62]="FS";
        readTime[62]=400;
        maxReplyLength[62]=10;
        commandMode[62]=0;

        command[63]="VS";
        readTime[63]=400;
        maxReplyLength[63]=10;
        commandMode[63]=0;

        command[64]="VHLS";
        readTime[64]=400;
        maxReplyLength[64]=10;
        commandMode[64]=0;

        command[65]="VLLS";
        readTime[65]=400;
        maxReplyLength[65]=10;
        commandMode[65]=0;


        command[66]="LVS";
        readTime[66]=400;
        maxReplyLength[66]=10;
        commandMode[66]=0;

        command[67]="PLS";
        readTime[67]=400;
        maxReplyLength[67]=10;
        commandMode[67]=0;

        command[68]="FR";
        readTime[68]=400;
        maxReplyLength[68]=10;
        commandMode[68]=0;

        command[69]="SI";
        readTime[69]=400;
        maxReplyLength[69]=10;
        commandMode[69]=0;

        command[70]="STS";
        readTime[70]=400;
        maxReplyLength[70]=10;
        commandMode[70]=0;

        command[71]="SMHLS";
        readTime[71]=400;
        maxReplyLength[71]=10;
        commandMode[71]=0;

        command[72]="SMLLS";
        readTime[72]=400;
        maxReplyLength[72]=10;
        commandMode[72]=0;

        command[73]="SIHLS";
        readTime[73]=400;
        maxReplyLength[73]=10;
        commandMode[73]=0;

        command[74]="SILLS";
        readTime[74]=400;
        maxReplyLength[74]=10;
        commandMode[74]=0;

        command[75]="PA";
        readTime[75]=400;
        maxReplyLength[75]=10;
        commandMode[75]=0;

        command[76]="WHS";
        readTime[76]=2000;
        maxReplyLength[76]=200;
        commandMode[76]=0;

// SUSPEND / ESCAPE commands :

        command[77]="VSR";                 /* SUSPEND FILE TRANSFER */
        // Indices 77 to 81 all share this 400 ms wait, a 10-character bound and mode 0.
        readTime[77]=400;
        maxReplyLength[77]=10;
        commandMode[77]=0;

        command[78]="CLS";                 /* SUSPEND COMMAND LOG */
        readTime[78]=400;
        maxReplyLength[78]=10;
        commandMode[78]=0;

        command[79]="OVS";                 /* SUSPEND OVERRIDE MODE */
        readTime[79]=400;
        maxReplyLength[79]=10;
        commandMode[79]=0;

        command[80]="RST";                 /* SUSPEND REFERENCE STATUS TRANSFER */
        readTime[80]=400;
        maxReplyLength[80]=10;
        commandMode[80]=0;

       // SR now sits at indices 12, 45 and 81, each with other settings. All three wait 400 ms,
       // but index 12 has mode 1 and bound 8, index 45 mode 0 and bound 5, and index 81 mode 0 and
       // bound 10.
       command[81]="SR";                   /*SUSPEND QUERY UPS REPLY */
        readTime[81]=400;
        maxReplyLength[81]=10;
        commandMode[81]=0;


        // Q6 has the widest token layout in the table, nineteen positions.
        command[82]="Q6";
        readTime[82]=3000;
        maxReplyLength[82]=110;
        commandMode[82]=0   ;
        token[82]=' ';
        // Positions climb from 6 to 106, and 106 stays under the 110-character bound. Most gaps
        // are 4 to 6, then 3 between 85 and 88, and 9 for each of the last two steps.
        int[] qq6={6,12,18,23,29,35,41,46,50,54,58,64,70,75,81,85,88,97,106};
        tokenPos[82]=qq6;

       // Same text, wait and bound as index 22, but only this slot carries a separator and token
       // positions. Code that reads tokens for WA has to use index 83.
       command[83]="WA";
        readTime[83]=3000;
        maxReplyLength[83]=100;
        commandMode[83]=0   ;
        token[83]=' ';
        // Twelve positions in steps of 6 from 6 to 66, then 70, all within the 100-character
        // bound.
        int[] qwa={6,12,18,24,30,36,42,48,54,60,66,70};
        tokenPos[83]=qwa;

        command[84]="QU";
        readTime[84]=2000;
        maxReplyLength[84]=200;
        commandMode[84]=0;

        command[85]="FT";
        readTime[85]=400;
        maxReplyLength[85]=10;
        commandMode[85]=0;

        command[86]="FM";
        readTime[86]=400;
        maxReplyLength[86]=10;
        commandMode[86]=0;

        // QS is already at index 57 with a 200-character bound; this slot allows only 64.
        command[87]="QS";
        readTime[87]=2000;
        maxReplyLength[87]=64;
        commandMode[87]=0;

       command[88]="BT?";
        readTime[88]=2000;
        maxReplyLength[88]=7;
        commandMode[88]=0   ;

       command[89]="WF";
        readTime[89]=2000;
        maxReplyLength[89]=19;
        commandMode[89]=0   ;

       command[90]="CL";
        readTime[90]=2000;
        maxReplyLength[90]=64;
        commandMode[90]=0   ;

       command[91]="FW";
        readTime[91]=2000;
        maxReplyLength[91]=64;
        commandMode[91]=0   ;

       command[92]="Q7";
        readTime[92]=2000;
        maxReplyLength[92]=64;
        commandMode[92]=0   ;
       command[93]="RT";  /* Set run time to x minutes full load on battery */
        readTime[93]=2000;
        maxReplyLength[93]=80;
        commandMode[93]=0   ;
       command[94]="V?";  /* Read version */
        readTime[94]=2000;
        maxReplyLength[94]=6;
        commandMode[94]=0 ;

       // V is also at index 35 with mode 1, a 400 ms wait and a bound of 64. This slot uses mode
       // 0, 2000 ms and 6.
       command[95]="V";  /* Read version */
        readTime[95]=2000;
        maxReplyLength[95]=6;
        commandMode[95]=0 ;

       command[96]="BUS?";  /* Read bus */
        readTime[96]=2000;
        maxReplyLength[96]=9;
        commandMode[96]=0 ;

       command[97]="BUSP?";  /* Read bus */
        readTime[97]=2000;
        maxReplyLength[97]=9;
        commandMode[97]=0 ;

       command[98]="BUSP";  /* Read bus */
        readTime[98]=2000;
        maxReplyLength[98]=8;
        commandMode[98]=0 ;
       command[99]="BUSN?";  /* Read bus */
        readTime[99]=2000;
        maxReplyLength[99]=9;
        commandMode[99]=0 ;

       command[100]="BUSN";  /* Read bus */
        readTime[100]=2000;
        maxReplyLength[100]=8;
        commandMode[100]=0 ;
       // Same text as index 0 but with mode 1 and a bound of 8 instead of mode 0 and 64. Here the
       // index, not the text, decides the reply handling.
       command[101]="Q";  /* Activate fine adjustment */
        readTime[101]=2000;
        maxReplyLength[101]=8;
        commandMode[101]=1   ;
       command[102]="EPO";  /* Terminate all output immediately */
        readTime[102]=2000;
        maxReplyLength[102]=6;
        commandMode[102]=0 ;
       command[103]="CF50";  /* Set charger frequency to 50 Hz */
        readTime[103]=2000;
        maxReplyLength[103]=7;
        commandMode[103]=0 ;

       command[104]="CF60";  /* Set charger frequency to 60 Hz */
        readTime[104]=2000;
        maxReplyLength[104]=7;
        commandMode[104]=0 ;

       command[105]="VT";  /* SHUTDOWN WITH RETURN  */
        readTime[105]=1000;
        maxReplyLength[105]=4;
        commandMode[105]=0 ;

       command[106]="SCE";  //Read MIBII related data
        readTime[106]=2000;
        maxReplyLength[106]=5;
        commandMode[106]=0;

        command[107]="CP?";  /*Emulation mode    */
        readTime[107]=2000;
        maxReplyLength[107]=4;
        commandMode[107]=0   ;

       command[108]="CP";
        readTime[108]=2000;
        maxReplyLength[108]=5;
        commandMode[108]=0     ;

      command[109]="CA?";  /*Audible alarm */
        readTime[109]=2000;
        maxReplyLength[109]=3;
        commandMode[109]=0 ;

       command[110]="CA";
        readTime[110]=2000;
        maxReplyLength[110]=5;
        commandMode[110]=0     ;

      command[111]="MW?";  /*Watchdog    */
        readTime[111]=2000;
        maxReplyLength[111]=6;
        commandMode[111]=0   ;

       command[112]="MW";
        readTime[112]=2000;
        maxReplyLength[112]=5;
        commandMode[112]=0     ;

     command[113]="MV?";  /*More messages    */
        readTime[113]=2000;
        maxReplyLength[113]=7;
        commandMode[113]=0   ;

       command[114]="MV";
        readTime[114]=2000;
        maxReplyLength[114]=5;
        commandMode[114]=0     ;

    command[115]="LF?";   /* 50,60 or 50/60 Hz operation */
        readTime[115]=2000;
        maxReplyLength[115]=9;
        commandMode[115]=0 ;

       command[116]="LF";
        readTime[116]=2000;
        maxReplyLength[116]=4;
        commandMode[116]=0 ;

     command[117]="FUNCD";   /* Disable Shutdown When Load Below Low Limit */
        readTime[117]=2000;
        maxReplyLength[117]=5;
        commandMode[117]=0 ;
       command[118]="FUNCE";
        readTime[118]=2000;
        maxReplyLength[118]=5;
        commandMode[118]=0 ;
      command[119]="FUNC?";   /* Read mode (UPS return / Load limit) */
        readTime[119]=2000;
        maxReplyLength[119]=10;
        commandMode[119]=0 ;
       command[120]="QOF";
        readTime[120]=1000;
        maxReplyLength[120]=6;
        commandMode[120]=0   ;

       // VT? differs from VT at index 105 only in its bound, 5 instead of 4; both wait 1000 ms.
       command[121]="VT?";  /* Shutdown with return */
        readTime[121]=1000;
        maxReplyLength[121]=5;
        commandMode[121]=0     ;
        // Delay before shutdown:
       command[122]="S1";
        readTime[122]=1000;
        maxReplyLength[122]=30;
        commandMode[122]=0;

        //Delay before switching on
       command[123]="S2";
        readTime[123]=1000;
        maxReplyLength[123]=30;
        commandMode[123]=0 ;

       command[124]="OUT";
        readTime[124]=1000;
        maxReplyLength[124]=30;
        commandMode[124]=0  ;

       command[125]="GPD";
        readTime[125]=1000;
        maxReplyLength[125]=30;
        commandMode[125]=0 ;

        //sets various delays and functions for all outlets
       command[126]="DI";
        readTime[126]=1000;
        maxReplyLength[126]=100;
        commandMode[126]=0 ;
       // displays various delays and functions for all outlets
       command[127]="DS";
        readTime[127]=1000;
        maxReplyLength[127]=30;
        commandMode[127]=0   ;

       // From here through index 137 the strings end in an equals sign. All of them share a 400 ms
       // wait, a 10-character bound and mode 0.
       command[128]="SNW=";
        readTime[128]=400;
        maxReplyLength[128]=10;
        commandMode[128]=0;

        command[129]="BUZW=";
        readTime[129]=400;
        maxReplyLength[129]=10;
        commandMode[129]=0;

        command[130]="MODW=";
        readTime[130]=400;
        maxReplyLength[130]=10;
        commandMode[130]=0;

        command[131]="MANUFW=";
        readTime[131]=400;
        maxReplyLength[131]=10;
        commandMode[131]=0;

        command[132]="MASTERW=";
        readTime[132]=400;
        maxReplyLength[132]=10;
        commandMode[132]=0;

        command[133]="SETNOMVW=";
        readTime[133]=400;
        maxReplyLength[133]=10;
        commandMode[133]=0;
 
   command[134]="SETSYNWINW=";
        readTime[134]=400;
        maxReplyLength[134]=10;
        commandMode[134]=0;

     command[135]="SETDLYTIMEW=";
        readTime[135]=400;
        maxReplyLength[135]=10;
        commandMode[135]=0;

    command[136]="SVADJW=";
        readTime[136]=400;
        maxReplyLength[136]=10;
        commandMode[136]=0;

   command[137]="SFADJW=";
        readTime[137]=400;
        maxReplyLength[137]=10;
        commandMode[137]=0;

 command[138]="TC?";  //    Timed commands
        readTime[138]=400;
        maxReplyLength[138]=8;
        commandMode[138]=0   ;
 command[139]="BPS";
        readTime[139]=3000;
        maxReplyLength[139]=27;
        commandMode[139]=0   ;
 command[140]="QN";  //    Read UPS information
        readTime[140]=3000;
        maxReplyLength[140]=79;
        commandMode[140]=0   ;
 command[141]="LVHL?";
        readTime[141]=400;
        maxReplyLength[141]=9;
        commandMode[141]=0 ;
 command[142]="SPI?";
        readTime[142]=400;
        maxReplyLength[142]=3;
        commandMode[142]=0   ;
 command[143]="DAD";  //  Disable Auto Delay
        readTime[143]=1000;
        maxReplyLength[143]=33;
        commandMode[143]=0 ;
 command[144]="LVHL";
        readTime[144]=400;
        maxReplyLength[144]=4;
        commandMode[144]=0 ;
 command[145]="SPI";
        readTime[145]=400;
        maxReplyLength[145]=4;
        commandMode[145]=0;
  // DS is also at index 127 with a 1000 ms wait and a bound of 30. This slot uses 400 ms and 4.
  command[146]="DS";
        readTime[146]=400;
        maxReplyLength[146]=4;
        commandMode[146]=0;
   command[147]="CB?";  //    UPS information bits
        readTime[147]=400;
        maxReplyLength[147]=4;
        commandMode[147]=0     ;
   command[148]="PA?";  //Duration of bypass
        readTime[148]=600;
        maxReplyLength[148]=6;
        commandMode[148]=0;
    command[149]="VS?";  //  Voltage stabilization
        readTime[149]=500;
        maxReplyLength[149]=5;
        commandMode[149]=0;
    command[150]="FS?";
        readTime[150]=400;
        maxReplyLength[150]=4;
        commandMode[150]=0 ;
    command[151]="VHLS?";  //  Voltage High Low Stabilization
        readTime[151]=500;
        maxReplyLength[151]=5;
        commandMode[151]=0;
     command[152]="VLLS?";
        readTime[152]=500;
        maxReplyLength[152]=5;
        commandMode[152]=0   ;
    command[153]="LVS?";  //  Limit Voltage Stabilization
        readTime[153]=700;
        maxReplyLength[153]=7;
        commandMode[153]=0;
     command[154]="PLS?";  //   Programmable Limit Stabilization
        readTime[154]=500;
        maxReplyLength[154]=5;
        commandMode[154]=0 ;
    command[155]="FR?";  //    Frequency stabilization
        readTime[155]=300;
        maxReplyLength[155]=3;
        commandMode[155]=0   ;
    command[156]="SI?";  //    Sinusoidal Input
        readTime[156]=300;
        maxReplyLength[156]=3;
        commandMode[156]=0;

     // Among the entries with a 300 ms wait, SASV07? is the one with a long bound, 28; the others
     // allow 3.
     command[157]="SASV07?";
        readTime[157]=300;
        maxReplyLength[157]=28;
        commandMode[157]=0;
    command[158]="Z";  //    BLOCK BOARD
        readTime[158]=300;
        maxReplyLength[158]=3;
        commandMode[158]=0 ;
    command[159]="BS?";  //   MASK / RELEASE BATTERY FAILURE
        readTime[159]=300;
        maxReplyLength[159]=3;
        commandMode[159]=0;
     command[160]="BS";
        readTime[160]=300;
        maxReplyLength[160]=5;
        commandMode[160]=0;
     command[161]="WC";
        readTime[161]=500;
        maxReplyLength[161]=11;
        commandMode[161]=0     ;
      command[162]="TD?";
        readTime[162]=2000;
        maxReplyLength[162]=4;
        commandMode[162]=0;
   command[163]="TD";
        readTime[163]=2000;
        maxReplyLength[163]=5;
        commandMode[163]=0;
      command[164]="CU?";  //    Configure Cutils
        readTime[164]=400;
        maxReplyLength[164]=3;
        commandMode[164]=0     ;
     command[165]="CU";
        readTime[165]=400;
        maxReplyLength[165]=5;
        commandMode[165]=0;
      command[166]="LM?";  //    Led Management
        readTime[166]=400;
        maxReplyLength[166]=3;
        commandMode[166]=0     ;
     command[167]="LM";
        readTime[167]=400;
        maxReplyLength[167]=5;
        commandMode[167]=0   ;
      command[168]="SL?";  //     SELECTIVE SHUTDOWN
        readTime[168]=400;
        maxReplyLength[168]=9;
        commandMode[168]=0     ;
     command[169]="SL";
        readTime[169]=400;
        maxReplyLength[169]=5;
        commandMode[169]=0     ;
      command[170]="BM?";  //    Battery message
        readTime[170]=400;
        maxReplyLength[170]=3;
        commandMode[170]=0    ;
     command[171]="BM";
        readTime[171]=400;
        maxReplyLength[171]=5;
        commandMode[171]=0   ;
      command[172]="BO?";
        readTime[172]=400;
        maxReplyLength[172]=3;
        commandMode[172]=0     ;
     command[173]="BO";  // SHUTDOWN AT LOW BATTERY CAPACITY
        readTime[173]=400;
        maxReplyLength[173]=5;
        commandMode[173]=0   ;
      command[174]="SF?";  //   Secondary Communications Port Function
        readTime[174]=400;
        maxReplyLength[174]=9;
        commandMode[174]=0     ;
     command[175]="SF";
        readTime[175]=400;
        maxReplyLength[175]=5;
        commandMode[175]=0    ;
      command[176]="NB?";  //    Audible Alarms
        readTime[176]=400;
        maxReplyLength[176]=4;
        commandMode[176]=0     ;
     command[177]="NB";
        readTime[177]=400;
        maxReplyLength[177]=5;
        commandMode[177]=0   ;
      command[178]="BB?";  //    Battery Break
        readTime[178]=400;
        maxReplyLength[178]=3;
        commandMode[178]=0     ;
     command[179]="BB";
        readTime[179]=400;
        maxReplyLength[179]=5;
        commandMode[179]=0   ;
      command[180]="BA?";  //   Battery  Parameters
        readTime[180]=1000;
        maxReplyLength[180]=18;
        commandMode[180]=0     ;
     command[181]="BA";
        readTime[181]=400;
        maxReplyLength[181]=5;
        commandMode[181]=0   ;
// Indices 182 to 185 all wait 2000 ms, with bounds of 80, 96, 62 and 89.
command[182]="MS";
readTime[182]=2000;    //     Query UPS mimic information
        maxReplyLength[182]=80;
        commandMode[182]=0 ;
command[183]="ST";
readTime[183]=2000;    //    Query UPS status information
        maxReplyLength[183]=96;
        commandMode[183]=0 ;
command[184]="UL";
readTime[184]=2000;   //    Query user defined runtime in minutes and load seconds
        maxReplyLength[184]=62;
        commandMode[184]=0 ;
command[185]="QC";
readTime[185]=2000;   //   Query UPS scheduled test information
        maxReplyLength[185]=89;
        commandMode[185]=0 ;
command[186]="LSON01?";
readTime[186]=800;   //   Master On
        maxReplyLength[186]=7;
        commandMode[186]=0 ;
// In this group each string ending in a comma gets a 4-character bound. Its question-mark partner
// allows 7 or 10, and every entry from 186 to 204 waits 800 ms.
command[187]="LSON01,";
readTime[187]=800;   //   Master On
        maxReplyLength[187]=4;
        commandMode[187]=0 ;
command[188]="LSOFF01?";
readTime[188]=800;   //   Master Off
        maxReplyLength[188]=7;
        commandMode[188]=0 ;
command[189]="LSOFF01,";
readTime[189]=800;   //   Master Off
        maxReplyLength[189]=4;
        commandMode[189]=0 ;
command[190]="LSASD01?";
readTime[190]=800;   //   Master, Auto Shutdown delay/load limit
        maxReplyLength[190]=10;
        commandMode[190]=0 ;
command[191]="LSASD01,";
readTime[191]=800;   //   Master automatic shutdown delay
        maxReplyLength[191]=4;
        commandMode[191]=0 ;
command[192]="LSARD01?";
readTime[192]=800;   //   Master, Auto Restart delay/load limit
        maxReplyLength[192]=10;
        commandMode[192]=0 ;
command[193]="LSARD01,";
readTime[193]=800;   //   Master automatic restart delay
        maxReplyLength[193]=4;
        commandMode[193]=0 ;
// Assigns slot 189 a second time with the same string, wait, bound and mode as above, so the
// entry's values stay the same.
command[189]="LSOFF01,";
readTime[189]=800;   //   Master, time delay before off
        maxReplyLength[189]=4;
        commandMode[189]=0 ;
command[194]="LSON02?";
readTime[194]=800;    //  Second, On
        maxReplyLength[194]=7;
        commandMode[194]=0 ;
command[195]="LSON02,";
readTime[195]=800;    //  Second, time delay before on
        maxReplyLength[195]=4;
        commandMode[195]=0 ;
command[196]="LSOFF02?";
readTime[196]=800;   //   Second, Off
        maxReplyLength[196]=7;
        commandMode[196]=0 ;
command[197]="LSOFF02,";
readTime[197]=800;   //   Second, time delay before off
        maxReplyLength[197]=4;
        commandMode[197]=0 ;
command[198]="LSASD02?";
readTime[198]=800;   //   Second , Auto Shutdown delay/load limit
        maxReplyLength[198]=10;
        commandMode[198]=0 ;
command[199]="LSASD02,";
readTime[199]=800;   //   Second automatic shutdown delay
        maxReplyLength[199]=4;
        commandMode[199]=0 ;
command[200]="LSARD02?";
readTime[200]=800;   //   Second, Auto Restart delay/load limit
        maxReplyLength[200]=10;
        commandMode[200]=0 ;
command[201]="LSARD02,";
readTime[201]=800;   //   Second automatic restart delay
        maxReplyLength[201]=4;
        commandMode[201]=0 ;
// QLSS01? and QLSS02? share an 800 ms wait and a 6-character bound.
command[202]="QLSS01?";
readTime[202]=800;
        maxReplyLength[202]=6;
        commandMode[202]=0 ;
command[203]="QLSS02?";
readTime[203]=800;
        maxReplyLength[203]=6;
        commandMode[203]=0 ;
// Index 204 is the last slot, Santak1Numbers minus one, so a new entry also needs a larger array
// size.
command[204]="LSOFF00?";
readTime[204]=800;   //   status of outlet group
        maxReplyLength[204]=7;
        commandMode[204]=0 ;
    }
}
