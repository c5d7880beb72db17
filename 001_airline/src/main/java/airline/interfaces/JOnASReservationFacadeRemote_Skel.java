/*
 * Unpacks incoming remote calls for a reservation facade and runs them on the server object handed
 * to it. dispatch first settles which of 14 operations is wanted: from the per-method hash when
 * the operation number is negative, or from the number itself once the interface hash matches.
 * Each case reads the arguments from the call's input stream in parameter order and releases that
 * stream before invoking the server. It then writes any result to the stream from
 * getResultStream(true). getOperations exposes the signature table, whose indices are the case
 * numbers used by dispatch.
 */
package airline.interfaces;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;
import java.sql.Timestamp;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.objectweb.jonas_ejb.container.JSessionRemote;

final public class JOnASReservationFacadeRemote_Skel implements Skeleton {
  /**
   * Each entry's index is the operation number handled by the matching case in dispatch, so entry
   * 0 is case 0 and entry 13 is case 13; reordering or inserting entries without renumbering the
   * switch would send calls to the wrong method.
   */
  private static final Operation[] operations = {
    new Operation("airline.interfaces.ReservationValue create(airline.interfaces.ReservationLightValue)"),
    new Operation("airline.interfaces.ReservationValue create(java.sql.Timestamp, airline.interfaces.FlightLocal, airline.interfaces.PersonLocal)"),
    new Operation("airline.interfaces.ReservationValue create(java.sql.Timestamp, java.lang.String, airline.interfaces.FlightLocal, airline.interfaces.PersonLocal)"),
    new Operation("java.util.Collection findAll()"),
    new Operation("java.util.Collection findByComment(java.lang.String)"),
    new Operation("airline.interfaces.ReservationValue findByPrimaryKey(airline.interfaces.ReservationPK)"),
    new Operation("java.util.Collection findByRegistrationUtc(java.sql.Timestamp)"),
    new Operation("javax.ejb.EJBHome getEJBHome()"),
    new Operation("javax.ejb.Handle getHandle()"),
    new Operation("java.lang.Object getPrimaryKey()"),
    new Operation("boolean isIdentical(javax.ejb.EJBObject)"),
    new Operation("void remove()"),
    new Operation("void removeEntity(airline.interfaces.ReservationLightValue)"),
    new Operation("airline.interfaces.ReservationValue update(airline.interfaces.ReservationLightValue)")
  };
  
  /**
   * Checked only when the caller passes a non-negative operation number; calls that identify the
   * method by hash skip this check.
   */
  private static final long interfaceHash = 7340792110784918960L;
  
  
  /**
   * Any exception thrown by the server method itself is not caught here and leaves dispatch
   * unchanged; only stream failures are wrapped, as UnmarshalException on the way in and
   * MarshalException on the way out.
   */
  public void dispatch(Remote remote, RemoteCall call, int opnum, long hash)
      throws Exception
  {
    // a negative operation number means the caller identifies the method by its hash
    if (opnum < 0) {
      // Each known per-method hash is rewritten to its table index, e.g. this hash turns opnum -1
      // into 0, the single-argument create, and the switch below then handles it like a numbered
      // call.
      if (hash == 2311212534652806335L) {
        opnum = 0;
      } 
      else if (hash == 4164485394297461969L) {
        opnum = 1;
      } 
      else if (hash == -6756225126715821187L) {
        opnum = 2;
      } 
      else if (hash == -4609096605735334920L) {
        opnum = 3;
      } 
      else if (hash == -3445137097736560456L) {
        opnum = 4;
      } 
      else if (hash == 2771958896821954238L) {
        opnum = 5;
      } 
      else if (hash == -1316324893729954724L) {
        opnum = 6;
      } 
      else if (hash == 3163754803894080547L) {
        opnum = 7;
      } 
      else if (hash == -1299374689989208114L) {
        opnum = 8;
      } 
      else if (hash == 4840115071604865751L) {
        opnum = 9;
      } 
      else if (hash == -5909123752501984271L) {
        opnum = 10;
      } 
      else if (hash == -5013858639939630501L) {
        opnum = 11;
      } 
      else if (hash == -8793618641841936523L) {
        opnum = 12;
      } 
      else if (hash == -813371151473275374L) {
        opnum = 13;
      } 
      else {
        // A negative operation number with a hash not in this list cannot be matched to any
        // method, so the call is rejected before anything is read from the input stream.
        throw new UnmarshalException("invalid method hash");
      }
    }
    else if (hash != interfaceHash) {
      // Numbered calls are trusted only when the caller's interface hash equals interfaceHash;
      // otherwise the caller's method numbering may not match this table.
      throw new SkeletonMismatchException("interface hash mismatch");
    }
    
    // Every case needs the facade type, so a remote object of any other type fails here with a
    // ClassCastException before any argument is read.
    JOnASReservationFacadeRemote server = (JOnASReservationFacadeRemote) remote;
    switch (opnum) {
    case 0:    {
      ReservationLightValue $param_ReservationLightValue_1;
      try {
        ObjectInput in = call.getInputStream();
        // The cast fails with a ClassCastException, which the catch blocks below do not wrap, if
        // the caller sent an object of another type; a null written by the caller comes back as
        // null and passes the cast.
        $param_ReservationLightValue_1 = (ReservationLightValue) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        // Runs whether unmarshalling succeeded or threw, so the input stream is always released
        // before the server method runs or the error propagates.
        call.releaseInputStream();
      }
      // The server call happens only after the input side is released and before the result stream
      // is requested.
      ReservationValue $result = server.create($param_ReservationLightValue_1);
      try {
        // Passing true asks for a stream that reports a normal return; the result object is then
        // serialised onto it.
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 1:    {
      Timestamp $param_java_sql_Timestamp_1;
      FlightLocal $param_FlightLocal_2;
      PersonLocal $param_PersonLocal_3;
      try {
        ObjectInput in = call.getInputStream();
        // Arguments are read in the same order as in the signature; reading FlightLocal before
        // Timestamp would hand the wrong object to each cast.
        $param_java_sql_Timestamp_1 = (Timestamp) in.readObject();
        $param_FlightLocal_2 = (FlightLocal) in.readObject();
        $param_PersonLocal_3 = (PersonLocal) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      ReservationValue $result = server.create($param_java_sql_Timestamp_1, $param_FlightLocal_2, $param_PersonLocal_3);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 2:    {
      Timestamp $param_java_sql_Timestamp_1;
      String $param_String_2;
      FlightLocal $param_FlightLocal_3;
      PersonLocal $param_PersonLocal_4;
      try {
        ObjectInput in = call.getInputStream();
        $param_java_sql_Timestamp_1 = (Timestamp) in.readObject();
        // The comment string sits between the timestamp and the flight, matching the four-argument
        // create signature in entry 2 of the table.
        $param_String_2 = (String) in.readObject();
        $param_FlightLocal_3 = (FlightLocal) in.readObject();
        $param_PersonLocal_4 = (PersonLocal) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      ReservationValue $result = server.create($param_java_sql_Timestamp_1, $param_String_2, $param_FlightLocal_3, $param_PersonLocal_4);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 3:    {
      // findAll takes no arguments, so the input stream is released straight away without reading
      // from it.
      call.releaseInputStream();
      Collection $result = server.findAll();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 4:    {
      String $param_String_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_String_1 = (String) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      Collection $result = server.findByComment($param_String_1);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 5:    {
      ReservationPK $param_ReservationPK_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_ReservationPK_1 = (ReservationPK) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      ReservationValue $result = server.findByPrimaryKey($param_ReservationPK_1);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 6:    {
      Timestamp $param_java_sql_Timestamp_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_java_sql_Timestamp_1 = (Timestamp) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      Collection $result = server.findByRegistrationUtc($param_java_sql_Timestamp_1);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 7:    {
      call.releaseInputStream();
      // Operations 7 through 10 are the general EJB object methods, reached through the
      // JSessionRemote view of the same server object rather than the facade interface.
      EJBHome $result = ((JSessionRemote) server).getEJBHome();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 8:    {
      call.releaseInputStream();
      Handle $result = ((JSessionRemote) server).getHandle();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 9:    {
      call.releaseInputStream();
      Object $result = ((JSessionRemote) server).getPrimaryKey();
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 10:    {
      EJBObject $param_EJBObject_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_EJBObject_1 = (EJBObject) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      boolean $result = ((JSessionRemote) server).isIdentical($param_EJBObject_1);
      try {
        ObjectOutput out = call.getResultStream(true);
        // The boolean goes out as a primitive with writeBoolean, not as a wrapped object with
        // writeObject, so the reading side must use the matching primitive read.
        out.writeBoolean($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 11:      call.releaseInputStream();
      // remove takes no arguments, so the input stream is released before the call, as in the
      // other no-argument cases.
      server.remove();
      try {
        // Nothing is written for a void method, but the result stream is still requested so that a
        // normal return is signalled to the caller.
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
      
    case 12:    {
      ReservationLightValue $param_ReservationLightValue_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_ReservationLightValue_1 = (ReservationLightValue) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      // Like remove, this method returns nothing, so only the success signal from getResultStream
      // follows the call.
      server.removeEntity($param_ReservationLightValue_1);
      try {
        ObjectOutput out = call.getResultStream(true);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    case 13:    {
      ReservationLightValue $param_ReservationLightValue_1;
      try {
        ObjectInput in = call.getInputStream();
        $param_ReservationLightValue_1 = (ReservationLightValue) in.readObject();
      }
      catch (java.io.IOException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      catch (java.lang.ClassNotFoundException e) {
        throw new UnmarshalException("error unmarshalling arguments", e);
      }
      finally {
        call.releaseInputStream();
      }
      // The updated reservation returned by the server is sent back to the caller in the same way
      // as the create results.
      ReservationValue $result = server.update($param_ReservationLightValue_1);
      try {
        ObjectOutput out = call.getResultStream(true);
        out.writeObject($result);
      }
      catch (java.io.IOException e) {
        throw new MarshalException("error marshalling return", e);
      }
      break;
    }
      
    // Reached when a non-negative operation number passed the interface hash check but lies
    // outside 0 to 13.
    default:      throw new UnmarshalException("invalid method number");
    }
    
  }
  
  /**
   * Returns a copy of the array so callers cannot reorder or replace entries in the shared static
   * table; the copy is shallow, so the Operation objects themselves are shared.
   */
  public Operation[] getOperations()
  {
    return (Operation[]) operations.clone();
  }
}
