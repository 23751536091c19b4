/*
 * Rebuilds a LinkedHashMap in the source's iteration order, running each key and each value
 * separately through the cloner, cast to Cloner$1, with the shared identity map.
 */
package com.rits.cloning;

import java.util.AbstractMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FastClonerLinkedHashMap implements IFastCloner
{
  @Override
  public final Object a(Object o, IDeepCloner cloner, IdentityHashMap couple)
  {
    LinkedHashMap result = (LinkedHashMap) o;
    AbstractMap cloneResult = new LinkedHashMap();
    Set<Map.Entry> entries = result.entrySet();
    for (Map.Entry entry : entries)
    {
      // If two keys come back equal, the later put overwrites the earlier value.
      cloneResult.put(((Cloner$1)cloner).a(couple, entry.getKey()), ((Cloner$1)cloner).a(couple, entry.getValue()));
    }
    return cloneResult;

  }

}
