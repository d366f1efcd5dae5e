package com.jidesoft.filter;

import java.lang.reflect.Array;
import java.util.Locale;

class FilterFactoryManager$62 implements FilterFactory {
   final Class val$type;
   final String val$resourceKey;
   final FilterFactoryManager this$0;

   FilterFactoryManager$62(FilterFactoryManager manager, Class type, String resourceKey) {
      this.this$0 = manager;
      this.val$type = type;
      this.val$resourceKey = resourceKey;
   }

   public Filter createFilter(Object... objects) {
      if (objects[0] instanceof Object[]) {
         return new NotFilter(new InFilter((Object[])((Object[])objects[0])));
      }

      return new NotFilter(new InFilter(objects));
   }

   public Class[] getExpectedDataTypes() {
      return new Class[]{Array.newInstance(this.val$type, 0).getClass()};
   }

   public String getName() {
      return "not.in";
   }

   public String getConditionString(Locale locale) {
      return AbstractFilter.getConditionString(locale, this.val$resourceKey, this.getName());
   }
}
