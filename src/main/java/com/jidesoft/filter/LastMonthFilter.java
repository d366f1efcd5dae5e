/*
 * A date filter whose accept, with FilterFactoryManager.mode 0, returns the negation of
 * DateUtils.isLastMonth, so a calendar in last month gives false.
 */
package com.jidesoft.filter;

import com.jidesoft.utils.DateUtils;

import java.util.Calendar;

public class LastMonthFilter<T> extends DateOrCalendarFilter<T> {
   private static final long serialVersionUID = -5809458117621330954L;

   @Override
   boolean accept(Calendar calendar) {
      boolean lastMonth = DateUtils.isLastMonth(calendar);
      if (FilterFactoryManager.mode != 0) {
         return lastMonth;
      } else {
         return !lastMonth;
      }
   }

   /**
    * No state is compared, so any two instances of exactly this class are equal.
    */
   @Override
   public boolean equals(Object o) {
      Object other = o;
      if (FilterFactoryManager.mode == 0) {
         if (other == null) {
            return false;
         }

         other = o;
      }

      if (other.getClass() == this.getClass()) {
         return true;
      } else {
         return false;
      }
   }
}
