package com.sellazo.ide.debugger.driver.arm.observable;

import org.apache.commons.lang.mutable.MutableDouble;
import org.apache.commons.lang.mutable.MutableInt;
import org.apache.log4j.Logger;

public class TdSWOConfigDialogUtils
{
    private static final Logger logger = Logger.getLogger(TdSWOConfigDialogUtils.class);

    /**
     * Finds the best SWO clock frequency.
     * 
     * @param [out] swoClockPrescaler The selected SWO clock prescaler.
     * @param [out] jtagclock The jtag clock selection.
     * @param [in]  swoclock The wanted SWO clock.
     * @param [in]  cpuclock The MCU clock.
     * @param [in]  swoClockBaseFreq The SWO clock base freq.
     * @param [in]  swoClockMaxDiv
     * @param [in]  swoClockMinDiv
     * @return True if it was possible to calculate the SWOClock.
     */
    private static boolean getValidSWOClockSettings (MutableInt       swoClockPrescaler,
                                                     MutableInt       jtagclock,
                                                     int	           swoclock,
                                                     int	           cpuclock,
                                                     int              swoClockBaseFreq,
                                                     int              swoClockMaxDiv,
                                                     int              swoClockMinDiv)
    {
        final double kMaxRelDev = 0.03;       // MaxRelDev +/- 3%

        // Starts from the two jtag dividers around base/wanted; with base 48000000 and wanted
        // 2000000, jdl is 24 and jdh 25. A wanted clock of 0 throws ArithmeticException.
        int     jdl = swoClockBaseFreq/swoclock;    // Lower jtagclock
        int     jdh = jdl + 1;                      // Higher jtagclock
        int     jtagdiv = 1;
        boolean found = false;
        boolean searchupwards = true;
        boolean searchdownwards = true;
       
        if (jdl > swoClockMaxDiv)
        {
            jdl = swoClockMaxDiv;  // Clip to max available jtag divider
        }
        if (jdh < swoClockMinDiv)
        {
            jdh = swoClockMinDiv;
        }

        // Widens the divider pair outward one step per pass until one lies within 3% or both
        // limits are hit.
        while ( !found && (searchupwards || searchdownwards))
        {
            double d, d1, d2;
            int    sp1, sp2, sc1, sc2;
            double scrd1, scrd2;

            // Clipping happens before the evaluation, so the last pass still tries the limit
            // divider itself.
            if (jdl <= swoClockMinDiv)
            {
                searchdownwards = false;
                jdl = swoClockMinDiv;   // Clip to lowest jtagclock divider
            }
            if (jdh >= swoClockMaxDiv)
            {
                searchupwards = false;
                jdh = swoClockMaxDiv;  // Clip to max available jtag divider
            }

            MutableDouble d1Ref = new MutableDouble();
            MutableDouble d2Ref = new MutableDouble();

            // Try JTAG clock lower divider
            sp1 = calculateSWOClockPrescaler(d1Ref, jdl, cpuclock, swoClockBaseFreq);
            sc1 = cpuclock / sp1;                   // Calculate resulting SWO clock
            // This is the deviation from the wanted SWO clock, unlike d1 and d2, which measure
            // deviation from the jtag clock.
            scrd1 = Math.abs((sc1/(double)swoclock) - 1);  // Relative deviation

            // Try JTAG clock higher divider
            sp2 = calculateSWOClockPrescaler(d2Ref, jdh, cpuclock, swoClockBaseFreq);
            sc2 = cpuclock / sp2;
            scrd2 = Math.abs((sc2/(double)swoclock) - 1);

            d1 = d1Ref.doubleValue();
            d2 = d2Ref.doubleValue();
            // Select best jtag setting
            if (d1 < d2)
            {
                // Select jtag divider low
                d = d1;
                jtagdiv = jdl;
                swoClockPrescaler.setValue(sp1);
            }
            else
            {
                // Select jtag divider high
                d = d2;
                jtagdiv = jdh;
                swoClockPrescaler.setValue(sp2);                 
            }
            // Accepting stops the loop after this pass, so the first divider pair within 3% is
            // kept.
            if (d <= kMaxRelDev)
            {
                found = true;
                // if the clock frequency is close to wanted swo clock frequency, look for possibly better alternative
                if (scrd1 < scrd2) { // lower jtag divider wins
                    // Prefers the setting nearer the wanted SWO clock only if its jtag deviation
                    // is under 1.5%, half the allowed limit.
                    if (d1 < (kMaxRelDev/2)) { // more accurate SWO frequency + relatively small deviation in wanted frequency
                        // select lower jtag divider
                        swoClockPrescaler.setValue(sp1);
                        jtagdiv = jdl;                
                    }
                } else { // higher jtag divider wins               
                    if (d2 < (kMaxRelDev/2)) { // more accurate SWO + relatively small deviation in wanted frequency
                        // select higher jtag divider
                        swoClockPrescaler.setValue(sp2);                           
                        jtagdiv = jdh;
                    }
                }                 
            }
            // Both dividers step even after found, but the loop ends on the next check, so this
            // has no effect then.
            if (searchdownwards)
            {
                jdl--;  // Try next jtag divisor
            }
            if (searchupwards)
            {
                jdh++;  // Try next jtag divisor
            }
        }
        if (found)
        {
            // Convert result to jtag clock frequency.
            jtagclock.setValue(swoClockBaseFreq/jtagdiv);
        }
        return found;
    }
    
    public static int getActualSWOClock(int swoClock, int cpuClock, int swoClockBaseFreq, int swoClockMaxDiv, int swoClockMinDiv) {
        MutableInt swoPrescaler = new MutableInt();
        MutableInt jtagClockDummy = new MutableInt();
        boolean found = getValidSWOClockSettings (swoPrescaler, jtagClockDummy, swoClock, cpuClock, swoClockBaseFreq, swoClockMaxDiv, swoClockMinDiv);
        
        if (!found)
        {
            // Fall back to the default
            logger.error("Failed to find actual SWO clock frequency. Defaulting to 2 MHz.");
            // When no divider fits, 2 MHz is returned regardless of the inputs.
            return 2000000;
        }
        
        // The guard avoids division by zero; calculateSWOClockPrescaler never returns less than 1
        // in this code.
        if (swoPrescaler.intValue() != 0)
            cpuClock /= swoPrescaler.intValue();
        
        logger.debug("Calculated actual SWO clock: " + cpuClock);
        return cpuClock;
    }
    
    
    /**
     * This function calculates how to produce the SWO clock
     * given jtag clock divisor, relative deviation against wanted clock frequency
     * and a SWO clock prescaler is returned.
     * 
     * @param reldev Relative deviation calc
     * @param jtagdivisor
     * @param cpuclock
     * @param swoClockBaseFreq
     * @return the SWO clock prescaler
     */
    private static int calculateSWOClockPrescaler(MutableDouble reldev, 
                                                  int jtagdivisor, 
                                                  int cpuclock,
                                                  int swoClockBaseFreq)
    {
        int jtagclock  = swoClockBaseFreq / jtagdivisor;

        // A divider above the base frequency gives 0, which would make the division below fail, so
        // it is raised to 1.
        if (jtagclock == 0)
        {
        	jtagclock = 1;
        }

        // Prescaler candidates bracket cpu/jtag; with cpu 72000000 and jtag 2000000, sp1 is 36 and
        // sp2 37.
        int sp1 = cpuclock/jtagclock;
        int sp2;
        int swoClockPrescaler;

        if (sp1 == 0)
        {
            sp1 = 1;
        }
        sp2 = sp1+1;

        // Try lower prescaler (i.e the higher frequency)
        int swof1 = cpuclock / sp1;
        // Try higher prescaler (i.e. the lower frequency)
        int swof2 = cpuclock / sp2;

        // On a tie, the else branch picks the higher prescaler, the lower frequency.
        double d1 = Math.abs(((double)swof1/jtagclock) - 1);   // Relative deviation
        double d2 = Math.abs(((double)swof2/jtagclock) - 1);   // Relative deviation

        // Select best prescaler
        if (d1 < d2)
        {
            // Select lower prescaler i.e. higher frequency
            swoClockPrescaler = sp1;
            reldev.setValue(d1);
        }
        else
        {
            // Select higher prescaler i.e the lower frequency
            swoClockPrescaler = sp2;
            reldev.setValue(d2);
          }
        return swoClockPrescaler;
    }
}
