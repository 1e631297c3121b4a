/*
 * Holds the per-call state and block procedures for Screen_Chat, run through the App Inventor YAIL
 * runtime and Kawa's ModuleBody dispatch. Kawa calls addTextMethod through apply1 once match1
 * accepts the argument, and apply1 sends selector 5 to addTextItem. addTextItem reads the shared
 * targetList field and, when a matching "Text_" name is found, appends one formatted entry to it.
 * The two static helpers each build a comparison from stored values and do not touch the frame's
 * fields.
 */
package com.cynetro.david01042002.Whisper;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen_Chat$frame4 extends ModuleBody {
  /**
   * Selector 5 ties this procedure to addTextItem in apply1 and match1. 4097 is Kawa's min | max
   * << 12 arity form, so the procedure takes exactly one argument.
   */
  final ModuleMethod addTextMethod = new ModuleMethod(this, 5, null, 4097);
  /**
   * List that addTextItem appends into. It is read at call time, so it must hold a list on this
   * frame before the procedure runs; a Package value raises the Unbound Variable error instead.
   */
  Object targetList;
  
  /**
   * Fetches "Chats" through component call Lit211.Lit212, with an empty list as the default. It
   * picks the item at the index held in global Lit52, looks up "LongMemory" in it (empty-list
   * default), and tests whether that list's length is below Lit696. A missing key therefore enters
   * the comparison as length 0.
   */
  static Object chatCountLessThan() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("LongMemory", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callComponentMethod(Screen_Chat.Lit211, Screen_Chat.Lit212, LList.list2("Chats", runtime.callYailPrimitive((runtime.make$Mnyail$Mnlist), LList.Empty, LList.Empty, "make a list")), Screen_Chat.Lit1663), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit52, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen_Chat.Lit1664, "select list item"), runtime.callYailPrimitive((runtime.make$Mnyail$Mnlist), LList.Empty, LList.Empty, "make a list")), Screen_Chat.Lit1665, "dictionary lookup")), Screen_Chat.Lit1666, "length of list"), Screen_Chat.Lit696), Screen_Chat.Lit1667, "<");
  }
  
  /**
   * Reads "MemberValue" through Lit1228.Lit212 with Lit7 as the fallback, then tests it with >
   * against Lit7. A missing value therefore compares equal to Lit7 and yields false.
   */
  static Object memberValueGreaterThanZero() throws Throwable {
    return runtime.callYailPrimitive(Scheme.numGrt, LList.list2(runtime.callComponentMethod(Screen_Chat.Lit1228, Screen_Chat.Lit212, LList.list2("MemberValue", Screen_Chat.Lit7), Screen_Chat.Lit1668), Screen_Chat.Lit7), Screen_Chat.Lit1669, ">");
  }
  
  // If a "Text_" component exists for the item, adds a name:"text" entry to targetList.
  Object addTextItem(Object paramObject) throws Throwable {
    // This same string-append procedure builds the "Text_" name, the "VA_" name and the final
    // entry string below.
    ModuleMethod moduleMethod = strings.string$Mnappend;
    Object object1 = paramObject;
    // The Package test on the argument is done once and reused. At every later use, a Package
    // argument raises Unbound Variable instead of being passed on.
    boolean bool = paramObject instanceof Package;
    Object object2 = runtime.callYailPrimitive(moduleMethod, LList.list2("Text_", bool ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context" }), "Unbound Variable") : object1), Screen_Chat.Lit1672, "join");
    ModuleMethod moduleMethod1 = runtime.yail$Mnlist$Mnmember$Qu;
    boolean bool1 = object2 instanceof Package;
    // Nothing is added unless the "Text_" name is in the list returned by Lit63.Lit305; otherwise
    // Values.empty is returned. The entry is prefix:"text", where text is property Lit122 of the
    // "Text_" component. The prefix is the current chat's "Name" if the "VA_" component's Lit154
    // property equals Lit15. Otherwise it is Lit577's stored "UserName" (default "User") when
    // Lit495's Lit496 property is true, and otherwise the chat's "UserName". Dictionary misses
    // give "NONE". For example, with text hi and Name Bob, the entry is Bob:"hi".
    return (runtime.callYailPrimitive(moduleMethod1, LList.list2(bool1 ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit1673), " is not bound in the current context" }), "Unbound Variable") : object2, runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit305, LList.Empty, LList.Empty)), Screen_Chat.Lit1674, "is in list?") != Boolean.FALSE) ? runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2((targetList instanceof Package) ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit1675), " is not bound in the current context" }), "Unbound Variable") : targetList, runtime.callYailPrimitive(moduleMethod, LList.list4((runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1(runtime.callYailPrimitive(moduleMethod, LList.list2("VA_", bool ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit918), " is not bound in the current context" }), "Unbound Variable") : object1), Screen_Chat.Lit1676, "join")), Screen_Chat.Lit1677), Screen_Chat.Lit154, Screen_Chat.Lit97), Screen_Chat.Lit15), Screen_Chat.Lit1678, "=") != Boolean.FALSE) ? runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("Name", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callComponentMethod(Screen_Chat.Lit211, Screen_Chat.Lit212, LList.list2("Chats", runtime.callYailPrimitive((runtime.make$Mnyail$Mnlist), LList.Empty, LList.Empty, "make a list")), Screen_Chat.Lit1679), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit52, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen_Chat.Lit1680, "select list item"), "NONE"), Screen_Chat.Lit1681, "dictionary lookup") : ((runtime.get$Mnproperty.apply2(Screen_Chat.Lit495, Screen_Chat.Lit496) != Boolean.FALSE) ? runtime.callComponentMethod(Screen_Chat.Lit577, Screen_Chat.Lit212, LList.list2("UserName", "User"), Screen_Chat.Lit1682) : runtime.callYailPrimitive(runtime.yail$Mndictionary$Mnlookup, LList.list3("UserName", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callComponentMethod(Screen_Chat.Lit211, Screen_Chat.Lit212, LList.list2("Chats", runtime.callYailPrimitive((runtime.make$Mnyail$Mnlist), LList.Empty, LList.Empty, "make a list")), Screen_Chat.Lit1683), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen_Chat.Lit52, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen_Chat.Lit1684, "select list item"), "NONE"), Screen_Chat.Lit1685, "dictionary lookup")), ":\"", runtime.getPropertyAndCheck(runtime.callComponentMethod(Screen_Chat.Lit63, Screen_Chat.Lit88, LList.list1((bool1 ? runtime.signalRuntimeError(strings.stringAppend(new Object[] { "The variable ", runtime.getDisplayRepresentation(Screen_Chat.Lit1673), " is not bound in the current context" }), "Unbound Variable") : object2)), Screen_Chat.Lit1686), Screen_Chat.Lit122, Screen_Chat.Lit126), "\""), Screen_Chat.Lit1687, "join")), Screen_Chat.Lit1688, "add items to list") : Values.empty;
  }
  
  public Object apply1(ModuleMethod paramModuleMethod, Object paramObject) throws Throwable {
    // Selector 5 runs addTextItem; every other selector falls through to ModuleBody.
    return (paramModuleMethod.selector == 5) ? addTextItem(paramObject) : super.apply1(paramModuleMethod, paramObject);
  }
  
  /**
   * For selector 5 this stores the argument in value1 and sets pc to 1 for one-argument
   * application. Returning 0 reports a successful match.
   */
  public int match1(ModuleMethod paramModuleMethod, Object paramObject, CallContext paramCallContext) {
    if (paramModuleMethod.selector == 5) {
      paramCallContext.value1 = paramObject;
      paramCallContext.proc = paramModuleMethod;
      paramCallContext.pc = 1;
      return 0;
    } 
    return super.match1(paramModuleMethod, paramObject, paramCallContext);
  }
}
