/*
 * A filter whose isValueFiltered returns true for values above the stored _value, so values at or
 * below it pass; stricterThan compares the thresholds of two instances of the same class. Two
 * numbers are compared through doubleValue(), so Integer 3 and Double 3.0 are equal. Otherwise the
 * value's own compareTo is used, and last the threshold's compareTo with the operands swapped.
 * equals matches on exact class and value. Every method branches on FilterFactoryManager.mode; the
 * comments follow mode 0.
 */
package com.jidesoft.filter;

import com.jidesoft.swing.JideSwingUtilities;

public class LessOrEqualFilter<T> extends EqualFilter<T> {
   private static final long serialVersionUID = 2887590843759284068L;

   public LessOrEqualFilter() {
   }

   public LessOrEqualFilter(T value) {
      super(value);
   }

   public LessOrEqualFilter(String name, T value) {
      super(name, value);
   }

   /**
    * Returns true when the value is excluded. A set ObjectGrouper first replaces the value with
    * its grouped value; unlike the greater-than filters, a null result is kept rather than
    * excluded.
    */
   @Override
   public boolean isValueFiltered(T valueToFilter) {
      int mode = FilterFactoryManager.mode;
      Object current = this.getObjectGrouper();
      if (mode == 0) {
         if (current != null) {
            valueToFilter = (T)this.getObjectGrouper().getValue(valueToFilter);
         }

         current = valueToFilter;
      }

      if (mode == 0) {
         if (current == null) {
            return false;
         }

         current = valueToFilter;
      }

      boolean compatible = current instanceof Number;
      if (mode == 0) {
         if (compatible) {
            compatible = this._value instanceof Number;
            if (mode == 0) {
               if (compatible) {
                  double doubleValue = ((Number)valueToFilter).doubleValue();
                  double doubleValue1 = ((Number)this._value).doubleValue();
                  // Example: against _value 5, value 7 gives 1, which maps to true and excludes
                  // it; 5 gives 0 and 2 gives -1, both map to false and pass.
                  int result = doubleValue > doubleValue1 ? 1 : (doubleValue == doubleValue1 ? 0 : -1);
                  if (mode == 0) {
                     result = result > 0 ? 1 : 0;
                  }

                  return result != 0;
               }

               // Non-numbers, or a number against a non-numeric threshold, fall through to
               // compareTo.
               compatible = valueToFilter instanceof Comparable;
            }
         } else {
            compatible = valueToFilter instanceof Comparable;
         }
      }

      if (mode == 0) {
         Object value;
         if (compatible) {
            value = this._value;
            if (mode == 0) {
               if (value != null) {
                  // The value's compareTo is used only when the threshold is non-null; above zero
                  // means excluded.
                  int result = ((Comparable)valueToFilter).compareTo(this._value);
                  if (mode == 0) {
                     result = result > 0 ? 1 : 0;
                  }

                  return result != 0;
               }

               value = this._value;
            }
         } else {
            value = this._value;
         }

         compatible = value instanceof Comparable;
      }

      if (mode == 0) {
         if (compatible) {
            // Only the threshold is Comparable here, so the operands are swapped and a negative
            // result means the value is larger and excluded.
            int result = ((Comparable)this._value).compareTo(valueToFilter);
            if (mode == 0) {
               result = result < 0 ? 1 : 0;
            }

            return result != 0;
         }

         // Values that no branch could compare are excluded, which covers every non-null value
         // when _value is null.
         compatible = true;
      }

      return compatible;
   }

   @Override
   public String getOperator() {
      return "<=";
   }

   /**
    * A filter of a different class gives false. Otherwise this filter counts as stricter when its
    * threshold is at most the other's: <= 3 against <= 8 gives true, and equal thresholds also
    * give true.
    */
   @Override
   public boolean stricterThan(Filter filter) {
      int mode = FilterFactoryManager.mode;
      Object other = this.getClass();
      if (mode == 0) {
         if (other != filter.getClass()) {
            return false;
         }

         other = ((LessOrEqualFilter)filter).getValue();
      }

      boolean compatible = other instanceof Number;
      if (mode == 0) {
         if (compatible) {
            compatible = this._value instanceof Number;
            if (mode == 0) {
               if (compatible) {
                  double doubleValue = ((Number)this._value).doubleValue();
                  double doubleValue1 = ((Number)other).doubleValue();
                  int result = doubleValue < doubleValue1 ? -1 : (doubleValue == doubleValue1 ? 0 : 1);
                  if (mode == 0) {
                     result = result <= 0 ? 1 : 0;
                  }

                  return result != 0;
               }

               compatible = other instanceof Comparable;
            }
         } else {
            compatible = other instanceof Comparable;
         }
      }

      if (mode == 0) {
         Object value;
         if (compatible) {
            value = this._value;
            if (mode == 0) {
               if (value != null) {
                  // The other threshold is the receiver here, so zero or above means this
                  // threshold is no higher.
                  int result = ((Comparable)other).compareTo(this._value);
                  if (mode == 0) {
                     result = result >= 0 ? 1 : 0;
                  }

                  return result != 0;
               }

               value = this._value;
            }
         } else {
            value = this._value;
         }

         compatible = value instanceof Comparable;
      }

      if (mode == 0) {
         if (compatible) {
            int result = ((Comparable)this._value).compareTo(other);
            if (mode == 0) {
               result = result <= 0 ? 1 : 0;
            }

            return result != 0;
         }

         // Thresholds that cannot be compared give false.
         compatible = false;
      }

      return compatible;
   }

   /**
    * Equal only to an instance of exactly this class whose value matches under
    * JideSwingUtilities.equals; the name is not compared.
    */
   @Override
   public boolean equals(Object o) {
      int mode = FilterFactoryManager.mode;
      Object other = o;
      if (mode == 0) {
         if (other == null) {
            return false;
         }

         other = o;
      }

      Object left = other.getClass();
      Object right = this.getClass();
      if (mode == 0) {
         if (left != right) {
            return false;
         }

         left = this.getValue();
         right = ((LessOrEqualFilter)o).getValue();
      }

      return JideSwingUtilities.equals(left, right, true);
   }
}
