/*
 * Defines a Thrift struct with two optional 16-bit values: preparation (field id 1) and cooking
 * (field id 2). It also defines the codec that reads and writes the struct. Decoding runs through
 * decodeInternal. With a LazyTProtocol it records only byte offsets and returns a LazyImmutable,
 * which decodes each value on first access and can copy its original bytes back out. With any
 * other protocol it reads the values straight into an Immutable. Field ids other than 1 and 2 are
 * kept as passthrough blobs and carried through setField, copy and write. setField, unsetField and
 * copy each return a new Immutable, and TimeStructBuilder assembles instances slot by slot.
 */
package com.gu.contentatom.thrift.atom.recipe

import com.twitter.io.Buf
import com.twitter.scrooge.{
  LazyTProtocol, TFieldBlob, ThriftStruct, ThriftStructCodec3, ThriftStructField, ThriftStructFieldInfo, ThriftStructMetaData, StructBuilder, StructBuilderFactory, ValidatingThriftStruct, ValidatingThriftStructCodec3}
import org.apache.thrift.protocol._
import org.apache.thrift.transport.TMemoryBuffer
import scala.collection.immutable.{Map => immutableMap}
import scala.collection.mutable.Builder

import com.twitter.scrooge.internal.TProtocols
import com.twitter.scrooge.thrift_validation.ThriftValidationViolation
import com.twitter.scrooge.validation.Issue
import java.io.Serializable
import scala.reflect.{ClassTag, classTag}

/**
 * The companion is both the codec and the builder factory. The ids 1 and 2 in the TField constants
 * must match the cases in decodeInternal, getFieldBlob, setField and unsetField.
 */
object Time extends ValidatingThriftStructCodec3 [Time] with StructBuilderFactory[Time] with Serializable {
  val Struct: TStruct = new TStruct("Time")
  val PreparationField: TField = new TField("preparation", TType.I16, 1)
  val PreparationFieldManifest: Manifest[Short] = manifest[Short]
  val CookingField: TField = new TField("cooking", TType.I16, 2)
  val CookingFieldManifest: Manifest[Short] = manifest[Short]

  /**
   * Field information in declaration order.
   */
  lazy val fieldInfos: scala.List[ThriftStructFieldInfo] = scala.List[ThriftStructFieldInfo](
    new ThriftStructFieldInfo(
      PreparationField,
      true,
      false,
      PreparationFieldManifest,
      None,
      None,
      immutableMap.empty[String, String],
      immutableMap.empty[String, String],
      None,
      Option(0)
    ),
    new ThriftStructFieldInfo(
      CookingField,
      true,
      false,
      CookingFieldManifest,
      None,
      None,
      immutableMap.empty[String, String],
      immutableMap.empty[String, String],
      None,
      Option(0)
    )
  )

  val structAnnotations: immutableMap[String, String] =
    immutableMap.empty[String, String]

  /**
   * Holds one ClassTag per builder slot, in the same order as fieldInfos. TimeStructBuilder treats
   * slot 0 as preparation and slot 1 as cooking.
   */
  private val fieldTypes: IndexedSeq[ClassTag[_]] = IndexedSeq[ClassTag[_]](
    classTag[Option[Short]],
    classTag[Option[Short]]
  )

  /**
   * Each getValue returns the field's Option unchanged, cast to the caller's R. Callers must ask
   * for Option[Short], not Short.
   */
  private[this] val structFields: Seq[ThriftStructField[Time]] = Seq[ThriftStructField[Time]](
    new ThriftStructField[Time](PreparationField, Some(PreparationFieldManifest), classOf[Time]) {
      def getValue[R](struct: Time): R = struct.preparation.asInstanceOf[R]
    },
    new ThriftStructField[Time](CookingField, Some(CookingFieldManifest), classOf[Time]) {
      def getValue[R](struct: Time): R = struct.cooking.asInstanceOf[R]
    }
  )

  override lazy val metaData: ThriftStructMetaData[Time] =
    ThriftStructMetaData[Time](this, structFields, fieldInfos, Nil, structAnnotations)

  /**
   * Checks that all required fields are non-null.
   */
  def validate(_item: Time): Unit = {
  }

  /**
   * Gathers the issues from validateField for preparation and then cooking. The result is an empty
   * list when neither field reports an issue.
   */
  override def validateNewInstance(item: Time): scala.Seq[Issue] = {
    val buf = scala.collection.mutable.ListBuffer.empty[Issue]
    buf ++= validateField(item.preparation)
    buf ++= validateField(item.cooking)
    buf.toList
  }

  /**
   * fieldInfos(0) and fieldInfos(1) are picked by position, so they rely on declaration order.
   * Returning a Set collapses duplicate violations.
   */
  override def validateInstanceValue(item: Time): Set[ThriftValidationViolation] = {
    val violations: scala.collection.mutable.Set[ThriftValidationViolation] = scala.collection.mutable.Set.empty

    violations ++= validateFieldValue("preparation", item.preparation, fieldInfos(0).fieldAnnotations, None)
    violations ++= validateFieldValue("cooking", item.cooking, fieldInfos(1).fieldAnnotations, None)

    violations.toSet
  }

  /**
   * Passes only the two named values, so the auxiliary Immutable constructor runs and the
   * passthrough map becomes empty.
   */
  def withoutPassthroughFields(original: Time): Time =
    new Immutable(
      preparation =
        original.preparation,
      cooking =
        original.cooking
    )

  /**
   * Both fields are None and there are no passthrough fields. Being lazy, it is built once, on
   * first use.
   */
  lazy val unsafeEmpty: Time =
    new Immutable(
      preparation = None,
      cooking = None,
      _passthroughFields = TProtocols.NoPassthroughFields
    )

  /**
   * The builder has no base instance, so build throws InvalidFieldsException unless both slots are
   * set.
   */
  def newBuilder(): StructBuilder[Time] = new TimeStructBuilder(None, fieldTypes)

  override def encode(_item: Time, _oproto: TProtocol): Unit = {
    _item.write(_oproto)
  }

  /**
   * Takes the lazy path only for a LazyTProtocol, because decodeInternal casts the protocol to
   * that type whenever lazily is true.
   */
  override def decode(_iprot: TProtocol): Time = {
    if (_iprot.isInstanceOf[LazyTProtocol]) {
      decodeInternal(_iprot, true)
    } else {
      decodeInternal(_iprot, false)
    }
  }

  /**
   * Always decodes eagerly, whatever the protocol's type.
   */
  private[recipe] def eagerDecode(_iprot: TProtocol): Time = {
    decodeInternal(_iprot, false)
  }

  /**
   * When `lazily` is set, fields are only recorded as offsets into the protocol's buffer
   * and decoded on first access.
   */
  private[this] def decodeInternal(_iprot: TProtocol, lazily: Boolean): Time = {
    // An offset of -1 means the field was never seen. LazyImmutable turns -1 into None.
    var preparationOffset: Int = -1
    var preparation: _root_.scala.Option[Short] = None
    var cookingOffset: Int = -1
    var cooking: _root_.scala.Option[Short] = None
    // Stays null until the first unknown field arrives, so a struct without unknown fields
    // allocates no builder.
    var _passthroughFields: Builder[(Short, TFieldBlob), immutableMap[Short, TFieldBlob]] = null
    var _done = false
    // Read before readStructBegin, so the recorded byte range covers the whole struct.
    val _start_offset = if (lazily) _iprot.asInstanceOf[LazyTProtocol].offset else -1

    _iprot.readStructBegin()
    while (!_done) {
      val _field = _iprot.readFieldBegin()
      val _fieldType = _field.`type`
      // STOP ends the loop. If an id appears twice, the later value or offset overwrites the
      // earlier one.
      if (_fieldType == TType.STOP) {
        _done = true
      } else {
        _field.id match {
          case 1 =>
            // Checks that the wire type is I16 before the value is read or skipped.
            TProtocols.validateFieldType(TType.I16, _fieldType, "preparation")
            if (lazily) {
              // Stores where the value sits instead of building the Short, so LazyImmutable can
              // decode it later.
              preparationOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipI16
            } else {
              preparation = Some(_iprot.readI16())
            }
          case 2 =>
            TProtocols.validateFieldType(TType.I16, _fieldType, "cooking")
            if (lazily) {
              cookingOffset = _iprot.asInstanceOf[LazyTProtocol].offsetSkipI16
            } else {
              cooking = Some(_iprot.readI16())
            }
          case _ =>
            // Any other id is kept as a raw blob, so write can emit it again unchanged.
            _passthroughFields = TProtocols.readPassthroughField(_iprot, _field, _passthroughFields)
        }
        _iprot.readFieldEnd()
      }
    }
    _iprot.readStructEnd()

    val _passthroughFieldsResult =
      if (_passthroughFields == null) TProtocols.NoPassthroughFields
      else _passthroughFields.result()
    // The end offset is taken after readStructEnd. For example, a start of 10 and an end of 15
    // give LazyImmutable.write a 5-byte raw copy.
    if (lazily) {
      val _lazyProt = _iprot.asInstanceOf[LazyTProtocol]
      new LazyImmutable(
        _lazyProt,
        _lazyProt.buffer,
        _start_offset,
        _lazyProt.offset,
        preparationOffset,
        cookingOffset,
        _passthroughFieldsResult
      )
    } else {
      new Immutable(
        preparation,
        cooking,
        _passthroughFieldsResult
      )
    }
  }

  /**
   * An omitted argument means the field is unset (None). No passthrough fields are attached.
   */
  def apply(
    preparation: _root_.scala.Option[Short] = None,
    cooking: _root_.scala.Option[Short] = None
  ): Time = new Immutable(
    preparation,
    cooking
  )

  def unapply(_item: Time): _root_.scala.Option[_root_.scala.Tuple2[_root_.scala.Option[Short], _root_.scala.Option[Short]]] = _root_.scala.Some(_item.toTuple)

  /**
   * Every call here delegates to the Time companion, so both codecs encode and decode identically.
   */
  object Immutable extends ThriftStructCodec3[Time] with Serializable {
    override def encode(_item: Time, _oproto: TProtocol): Unit = { _item.write(_oproto) }
    override def decode(_iprot: TProtocol): Time = Time.decode(_iprot)
    override lazy val metaData: ThriftStructMetaData[Time] = Time.metaData
  }

  /**
   * Values are fixed at construction. All updating methods build a new instance instead of
   * changing this one.
   */
  class Immutable(
      val preparation: _root_.scala.Option[Short],
      val cooking: _root_.scala.Option[Short],
      override val _passthroughFields: immutableMap[Short, TFieldBlob])
    extends Time {
    /**
     * Fills in an empty passthrough map for callers that have no unknown fields.
     */
    def this(
      preparation: _root_.scala.Option[Short] = None,
      cooking: _root_.scala.Option[Short] = None
    ) = this(
      preparation,
      cooking,
      immutableMap.empty[Short, TFieldBlob]
    )
  }

  /**
   * Keeps a reference to the decode buffer and reads values from it later. Its values therefore
   * depend on those bytes staying as they were at decode time.
   */
  private[this] class LazyImmutable(
      _proto: LazyTProtocol,
      _buf: Array[Byte],
      _start_offset: Int,
      _end_offset: Int,
      preparationOffset: Int,
      cookingOffset: Int,
      override val _passthroughFields: immutableMap[Short, TFieldBlob])
    extends Time {

    /**
     * On a LazyTProtocol it copies the original bytes, end minus start, verbatim, so it neither
     * calls validate nor re-encodes. Any other protocol goes through the trait's write.
     */
    override def write(_oprot: TProtocol): Unit = {
      _oprot match {
        case i: LazyTProtocol => i.writeRaw(_buf, _start_offset, _end_offset - _start_offset)
        case _ => super.write(_oprot)
      }
    }

    /**
     * Decoded at most once, on first access, then cached by the lazy val. An offset of -1 yields
     * None without touching the buffer.
     */
    lazy val preparation: _root_.scala.Option[Short] =
      if (preparationOffset == -1)
        None
      else {
        Some(_proto.decodeI16(_buf, preparationOffset))
      }

    lazy val cooking: _root_.scala.Option[Short] =
      if (cookingOffset == -1)
        None
      else {
        Some(_proto.decodeI16(_buf, cookingOffset))
      }

    // Note: this is effectively a cached hash code since we're immutable
    override lazy val hashCode: Int = super.hashCode
  }
}

/**
 * Prefer the companion object's `apply` for construction if you don't need to specify passthrough
 * fields.
 */
trait Time
  extends ThriftStruct
  with Product2[Option[Short], Option[Short]]
  with ValidatingThriftStruct[Time]
  with Serializable
{
  import Time._

  def preparation: _root_.scala.Option[Short]
  def cooking: _root_.scala.Option[Short]

  /**
   * Defaults to empty. Immutable and LazyImmutable override it with the map they were given.
   */
  def _passthroughFields: immutableMap[Short, TFieldBlob] = immutableMap.empty

  /**
   * These back Product2, so productIterator, equality, hashing, toString and the builder's
   * productElement all see preparation first and cooking second.
   */
  def _1 = preparation
  def _2 = cooking

  def toTuple: _root_.scala.Tuple2[_root_.scala.Option[Short], _root_.scala.Option[Short]] = {
    (
      preparation,
      cooking
    )
  }

  /**
   * Gets a field value encoded as a binary blob using TCompactProtocol.  If the specified field
   * is present in the passthrough map, that value is returned.  Otherwise, if the specified field
   * is known and set, then the field is serialized and returned.
   */
  def getFieldBlob(_fieldId: Short): _root_.scala.Option[TFieldBlob] = {
    // A passthrough entry for the requested id takes precedence over the known field of the same
    // id.
    val passedthroughValue = _passthroughFields.get(_fieldId)
    if (passedthroughValue.isDefined) {
      passedthroughValue
    } else {
      val _buff = new TMemoryBuffer(32)
      val _oprot = new TCompactProtocol(_buff)

      // Writes only the bare value, with no field header, and pairs it with its TField. An unset
      // known field or an unknown id gives None.
      val _fieldOpt: _root_.scala.Option[TField] =
        _fieldId match {
          case 1 =>
            if (preparation.isDefined) {
              _oprot.writeI16(preparation.get)
              _root_.scala.Some(Time.PreparationField)
            } else {
              _root_.scala.None
            }
          case 2 =>
            if (cooking.isDefined) {
              _oprot.writeI16(cooking.get)
              _root_.scala.Some(Time.CookingField)
            } else {
              _root_.scala.None
            }
          case _ => _root_.scala.None
        }
      if (_fieldOpt.isDefined) {
        _root_.scala.Some(new TFieldBlob(_fieldOpt.get, Buf.ByteArray.Owned(_buff.getArray)))
      } else {
        _root_.scala.None
      }
    }
  }

  /**
   * Collects TCompactProtocol-encoded field values according to `getFieldBlob` into a map.
   */
  def getFieldBlobs(ids: TraversableOnce[Short]): immutableMap[Short, TFieldBlob] =
    (ids flatMap { id => getFieldBlob(id) map { id -> _ } }).toMap

  /**
   * Sets a field using a TCompactProtocol-encoded binary blob.  If the field
   * is a known field, the blob is decoded and the field is set to the decoded value.
   * If the field is unknown, the blob is stored in _passthroughFields.
   */
  def setField(_blob: TFieldBlob): Time = {
    // Starts from the current values so that only the field named by the blob changes.
    var preparation: Option[Short] = this.preparation
    var cooking: Option[Short] = this.cooking
    var _passthroughFields = this._passthroughFields
    // Decodes the blob's own bytes with TCompactProtocol, matching how getFieldBlob encodes them.
    val _iprot = _blob.read
    _blob.id match {
      case 1 =>
        preparation = Some(_iprot.readI16())
      case 2 =>
        cooking = Some(_iprot.readI16())
      // Adding to the map replaces any earlier blob with the same id.
      case _ => _passthroughFields += (_blob.id -> _blob)
    }
    new Immutable(
      preparation,
      cooking,
      _passthroughFields
    )
  }

  /**
   * If the field is known, it is set to None.  The field id is also removed
   * from the `passthroughFields` map, if present.
   */
  def unsetField(_fieldId: Short): Time = {
    // An unknown id leaves both values as they are, but still removes that id from the passthrough
    // map.
    var preparation: Option[Short] = this.preparation
    var cooking: Option[Short] = this.cooking

    _fieldId match {
      case 1 => preparation = None
      case 2 => cooking = None
      case _ =>
    }
    new Immutable(
      preparation,
      cooking,
      _passthroughFields - _fieldId
    )
  }

  /**
   * Sets the field preparation to None.
   */
  def unsetPreparation: Time = unsetField(1)

  /**
   * Sets the field cooking to None.
   */
  def unsetCooking: Time = unsetField(2)


  /**
   * Writes a field only when it is defined, so an unset field is absent on the wire and decodes
   * back as None. Passthrough fields are handed to finishWritingStruct, which closes the struct.
   */
  override def write(_oprot: TProtocol): Unit = {
    Time.validate(this)
    _oprot.writeStructBegin(Struct)
    if (preparation.isDefined) {
      _oprot.writeFieldBegin(PreparationField)
      _oprot.writeI16(preparation.get)
      _oprot.writeFieldEnd()
    }
    if (cooking.isDefined) {
      _oprot.writeFieldBegin(CookingField)
      _oprot.writeI16(cooking.get)
      _oprot.writeFieldEnd()
    }
    TProtocols.finishWritingStruct(_oprot, _passthroughFields)
  }

  /**
   * Each omitted argument keeps the current value. A LazyImmutable copied this way becomes an
   * eager Immutable.
   */
  def copy(
    preparation: _root_.scala.Option[Short] = this.preparation,
    cooking: _root_.scala.Option[Short] = this.cooking,
    _passthroughFields: immutableMap[Short, TFieldBlob] = this._passthroughFields
  ): Time =
    new Immutable(
      preparation,
      cooking,
      _passthroughFields
    )

  /**
   * Accepts any Time, so an Immutable and a LazyImmutable can compare equal.
   */
  override def canEqual(other: Any): Boolean = other.isInstanceOf[Time]

  /**
   * Compares the values element by element and the passthrough maps. For example, Time(Some(5),
   * None) equals a lazily decoded struct holding the same values and no unknown fields.
   */
  private[this] def _equals(other: Time): Boolean =
    productArity == other.productArity &&
      productIterator.sameElements(other.productIterator) &&
      _passthroughFields == other._passthroughFields

  override def equals(other: Any): Boolean =
    canEqual(other) &&
      _equals(other.asInstanceOf[Time])

  /**
   * Hashes the product prefix and the two values, leaving out the passthrough fields. Equal
   * objects therefore still share a hash.
   */
  override def hashCode(): Int = {
    scala.runtime.ScalaRunTime._hashCode(this)
  }

  override def toString(): String = {
    scala.runtime.ScalaRunTime._toString(this)
  }

  /**
   * Gives the name toString prints; for example, Time(Some(10), None) prints as
   * Time(Some(10),None).
   */
  override def productPrefix: String = "Time"

  def _codec: ValidatingThriftStructCodec3[Time] = Time

  /**
   * Seeds the builder with this instance, so build fills any unset slot from it.
   */
  def newBuilder(): StructBuilder[Time] = new TimeStructBuilder(Some(this), Time.fieldTypes)
}

/**
 * Builds a Time from the values set by slot, where slot i is its i-th field in declaration
 * order. Built from an instance, a slot that was not set keeps that instance's value; built
 * from the companion, every slot must be set.
 */
class TimeStructBuilder(instance: _root_.scala.Option[Time], fieldTypes: IndexedSeq[ClassTag[_]])
    extends com.twitter.scrooge.StructBuilder[Time](fieldTypes) {

  /**
   * For example, if the base instance holds (Some(5), Some(20)) and only slot 1 is set to
   * Some(30), slot 0 is filled from productElement(0), giving Time(Some(5), Some(30)). Because the
   * result comes from Time.apply, the base's passthrough fields are not carried over.
   */
  def build(): Time = {
    instance match {
      case _root_.scala.Some(i) =>
        for (n <- fieldArray.indices if fieldArray(n) == null) fieldArray(n) = i.productElement(n)
      case _root_.scala.None =>
        // Without a base instance, a single unset slot makes build throw InvalidFieldsException.
        if (fieldArray.contains(null)) throw new com.twitter.scrooge.InvalidFieldsException(structBuildError("Time"))
    }
    Time(
      fieldArray(0).asInstanceOf[Option[Short]],
      fieldArray(1).asInstanceOf[Option[Short]]
    )
  }
}
