/*
 * Copies a List into a new presized ArrayList, sending each element in order, with the shared
 * identity map, through the cloner cast to Cloner$1.
 */
package com.rits.cloning;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

public class FastClonerArrayListSubList implements IFastCloner
{
  @Override
  public final Object a(Object o, IDeepCloner cloner, IdentityHashMap couple)
  {
    List result = (List) o;
    List cloneResult = new ArrayList(result.size());
    for (Object element : result)
    {
      cloneResult.add(((Cloner$1)cloner).a(couple, element));
    }
    return cloneResult;
  }
}
