/*
 * Serializes a filter into a string of fields joined by two tabs, and rebuilds a filter from such
 * a string. getFilterPreference writes the fields in order and puts ";" where there is no factory,
 * no negation or an empty preference. setFilterPreference splits the string and creates the inner
 * filter by reflection. When a factory name is present, it lets the default FilterFactoryManager
 * build the final filter, then reapplies negation and the name. Both methods branch on the static
 * FilterFactoryManager.mode; the comments below follow the path taken when it is 0.
 */
package com.jidesoft.filter;

import com.jidesoft.converter.ConverterContext;
import com.jidesoft.utils.ReflectionUtils;

public class FilterUtils {
   // Fields are separated by two tabs: factory name, "not" marker, filter class, preference and an optional filter name.
   public static String getFilterPreference(Filter filter, Class<?> type, ConverterContext converterContext) {
      int mode = FilterFactoryManager.mode;
      StringBuffer buf = new StringBuffer();
      Filter current = filter;
      // With mode 0 a non-null factory name is written; otherwise the factory's getName() is
      // written, or ";" when the filter has no factory.
      factoryPart: {
         if (mode == 0) {
            if (current.getFilterFactoryName() != null) {
               buf.append(filter.getFilterFactoryName());
               if (mode == 0) {
                  break factoryPart;
               }
            }

            current = filter;
         }

         if (current.getFilterFactory() != null) {
            buf.append(filter.getFilterFactory().getName());
            if (mode != 0) {
               buf.append(";");
            }
         } else {
            buf.append(";");
         }
      }

      buf.append('\t').append('\t');
      // The name is read from the outer filter before a NotFilter is unwrapped below, so a negated
      // filter keeps its own name.
      String filterName = filter.getName();
      Filter inner = filter;
      notPart: {
         if (mode == 0) {
            // A NotFilter writes the "not" marker, and the class and preference then come from the
            // filter it wraps; any other filter writes ";".
            if (!(inner instanceof NotFilter)) {
               buf.append(";").append('\t').append('\t');
               break notPart;
            }

            buf.append("not").append('\t').append('\t');
            inner = ((NotFilter)filter).getFilter();
         }

         filter = inner;
         if (mode != 0) {
            buf.append(";").append('\t').append('\t');
         }
      }

      buf.append(filter.getClass().getName()).append('\t').append('\t');
      String preference = filter.getPreference(type, converterContext);
      String str = preference;
      // An empty preference is written as ";" so the field always holds text: String.split drops
      // trailing empty strings, so an empty last field would be lost on reading when no name
      // follows.
      if (mode == 0) {
         if (str.length() <= 0) {
            preference = ";";
         }

         buf.append(preference);
         str = filterName;
      }

      if (mode == 0) {
         if (str != null) {
            str = filterName;
            if (mode != 0) {
               return str;
            }

            // The name field is added only when it is non-null and non-empty, so the result has
            // four or five fields; e.g. factory name "f", no negation, preference "5" and name "n"
            // give "f", ";", the class name, "5" and "n", each pair joined by two tabs.
            if (str.length() > 0) {
               buf.append('\t').append('\t').append(filterName);
            }
         }

         str = buf.toString();
      }

      return str;
   }

   public static Filter setFilterPreference(String preference, Class<?> type, ConverterContext converterContext) {
      int mode = FilterFactoryManager.mode;
      // result[2] must name a class with a no-argument constructor.
      String[] result = preference.split("\t\t");

      Filter resultFilter;
      // A string with fewer than three fields throws ArrayIndexOutOfBoundsException here, and that
      // or a failing constructor is caught and yields null.
      try {
         resultFilter = (Filter)ReflectionUtils.createInstance(result[2], new Class[0], new Object[0]);
      } catch (Exception e) {
         return null;
      }

      // Fewer than four fields also yields null, since the preference sits in the fourth.
      if (resultFilter != null && result.length >= 4) {
         String factoryName = null;
         int check = result[0].length();
         // An empty or ";" factory field leaves factoryName null; any other text is set on the new
         // filter and used to rebuild it below.
         factoryPart: {
            if (mode == 0) {
               if (check <= 0) {
                  break factoryPart;
               }

               String placeholder = ";";
               if (mode != 0) {
                  factoryName = placeholder;
                  break factoryPart;
               }

               check = placeholder.equals(result[0]) ? 1 : 0;
            }

            if (check == 0) {
               resultFilter.setFilterFactoryName(result[0]);
               factoryName = result[0];
            }
         }

         // Restores the empty preference that getFilterPreference wrote as ";".
         if (";".equals(result[3])) {
            result[3] = "";
         }

         Object[] objects;
         try {
            // setPreference parses the preference and returns the values handed to the factory; a
            // failure yields null.
            objects = resultFilter.setPreference(result[3], type, converterContext);
         } catch (Exception e) {
            return null;
         }

         String marker = factoryName;
         if (mode == 0) {
            if (marker != null) {
               // With a factory name, the factory builds the final filter from the parsed values.
               // A NotFilter it returns is made to wrap the reflectively created filter. For an
               // ObjectGrouperSupport result, the grouper name is copied from the parsed filter
               // when that filter also supports it.
               Filter filterInternal = FilterFactoryManager.getDefaultInstance().createFilter(factoryName, type, objects);
               boolean matched = filterInternal instanceof NotFilter;
               Filter filter;
               combine: {
                  if (mode == 0) {
                     if (matched) {
                        ((NotFilter)filterInternal).setFilter(resultFilter);
                        if (mode == 0) {
                           filter = filterInternal;
                           break combine;
                        }
                     }

                     filter = filterInternal;
                     if (mode != 0) {
                        break combine;
                     }

                     matched = filter instanceof ObjectGrouperSupport;
                  }

                  if (matched) {
                     filter = resultFilter;
                     if (mode == 0) {
                        if (filter instanceof ObjectGrouperSupport) {
                           ((ObjectGrouperSupport)filterInternal).setObjectGrouperName(((ObjectGrouperSupport)resultFilter).getObjectGrouperName());
                        }

                        filter = filterInternal;
                     }
                  } else {
                     filter = filterInternal;
                  }
               }

               resultFilter = filter;
            }

            marker = "not";
         }

         // A "not" marker wraps the result in a NotFilter unless it already is one, so a factory
         // that produced a NotFilter is not negated twice.
         check = marker.equals(result[1]) ? 1 : 0;
         if (mode == 0) {
            if (check != 0) {
               check = resultFilter instanceof NotFilter ? 1 : 0;
               if (mode == 0) {
                  if (check == 0) {
                     resultFilter = new NotFilter(resultFilter);
                  }

                  check = result.length;
               }
            } else {
               check = result.length;
            }
         }

         // A fifth field, when present, becomes the filter name.
         if (check >= 5) {
            resultFilter.setName(result[4]);
         }

         return resultFilter;
      } else {
         return null;
      }
   }
}
